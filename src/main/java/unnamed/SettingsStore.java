/*
 * Reads and writes the app's settings as typed values in the default shared preferences, one key
 * per setting. Every getter supplies its own default, so a setting never written still yields a
 * value. All writes go through put(), which picks the editor method from the runtime type of the
 * value. Getters are read live on each call, so a change made by the settings screen shows up on
 * the next read with no cache to clear.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Environment;
import android.preference.PreferenceManager;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.DownloadApp;

import java.io.File;

/**
 * The app's settings, kept in the default shared preferences. The settings screen writes them;
 * the browser tabs and DownloadUtil read them.
 */
public class SettingsStore {

    /**
     * Built eagerly when the class loads; it holds no state of its own, only a path to the
     * preferences.
     */
    private static final SettingsStore instance = new SettingsStore();

    public static SettingsStore getInstance() {
        return instance;
    }

    /**
     * Looked up on each call rather than kept, so DownloadApp.appContext must already be set
     * before any getter or setter runs.
     */
    private SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(DownloadApp.appContext);
    }

    /**
     * Booleans and Integers get typed puts; any other value is cast to String, so passing another
     * type, such as a Long, throws ClassCastException. apply() commits asynchronously, but later
     * reads in this process already see the new value.
     */
    private void put(String key, Object value) {
        SharedPreferences.Editor editor = prefs().edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else {
            editor.putString(key, (String) value);
        }
        editor.apply();
    }

    // User agent: choice 0 is the custom text, 1..n the entries of SettingsOptions.

    public int getUserNameChoice() {
        // Defaults to 1, the first SettingsOptions entry, when no choice has been stored.
        return prefs().getInt("userNameChoice", 1);
    }

    public void setUserNameChoice(int choice) {
        put("userNameChoice", choice);
    }

    public String getUserName() {
        return prefs().getString("userName", "");
    }

    public void setUserName(String name) {
        put("userName", name);
    }

    public int getStartupOption() {
        return prefs().getInt("startupOption", 1);
    }

    public void setStartupOption(int option) {
        put("startupOption", option);
    }

    public void setCustomStartupValue(String value) {
        put("customStartupValue", value);
    }

    public String getCustomStartupValue() {
        return prefs().getString("customStartupValue", "");
    }

    public String getHomeUrl() {
        return prefs().getString("homeUrl", "about:home");
    }

    public void setHomeUrl(String url) {
        put("homeUrl", url);
    }

    public String getDownloadDir() {
        // The default is a folder named "All Video Downloader" inside the public Downloads
        // directory; only the path is built, and the folder is not created.
        return prefs().getString("downloadDir", new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS), "All Video Downloader").getAbsolutePath());
    }

    public void setDownloadDir(String dir) {
        put("downloadDir", dir);
    }

    public boolean isCollapsedOption() {
        return prefs().getBoolean("collapsedOption", false);
    }

    public void setCollapsedOption(boolean value) {
        put("collapsedOption", value);
    }

    public boolean isFirstOptionEnabled() {
        return prefs().getBoolean("firstOption", false);
    }

    public void setFirstOptionEnabled(boolean value) {
        put("firstOption", value);
    }

    public boolean isSecondOptionEnabled() {
        return prefs().getBoolean("secondOption", false);
    }

    public void setSecondOptionEnabled(boolean value) {
        put("secondOption", value);
    }

    public boolean isThirdOptionEnabled() {
        return prefs().getBoolean("thirdOption", false);
    }

    public void setThirdOptionEnabled(boolean value) {
        put("thirdOption", value);
    }

    public boolean isFourthOptionEnabled() {
        return prefs().getBoolean("fourthOption", false);
    }

    public void setFourthOptionEnabled(boolean value) {
        put("fourthOption", value);
    }

    // Read by the browser tabs (SniffWebView.configure).

    /**
     * The browser numbers the user agent 1 default, 2 desktop, 3 mobile, 4 custom; the stored
     * choice uses 0 for custom and 1..3 for the same three entries.
     */
    public int getUserAgentChoice() {
        // Maps the stored numbering onto the browser's: stored 0 (custom) becomes 4, and stored 1,
        // 2 or 3 pass through unchanged, so stored 2 gives 2 (desktop).
        int choice = getUserNameChoice();
        return choice == 0 ? 4 : choice;
    }

    public String getUserAgentString(String defaultAgent) {
        String name = getUserName();
        // An empty stored name, which is also the default, falls back to the caller's agent.
        return name.isEmpty() ? defaultAgent : name;
    }

    public boolean getAdBlockEnabled() {
        // Ad blocking, saving passwords, the wide viewport and overview mode default to on; the
        // other boolean browser settings default to off.
        return prefs().getBoolean("adBlock", true);
    }

    public int getRenderingMode() {
        return prefs().getInt("renderingMode", 0);
    }

    public boolean getLocationEnabled() {
        return prefs().getBoolean("location", false);
    }

    public int getFlashMode() {
        return prefs().getInt("flashMode", 0);
    }

    public boolean getSavePasswordsEnabled() {
        return prefs().getBoolean("savePasswords", true);
    }

    public boolean getTextReflowEnabled() {
        return prefs().getBoolean("textReflow", false);
    }

    public boolean getBlockImagesEnabled() {
        return prefs().getBoolean("blockImages", false);
    }

    public boolean getPopupsEnabled() {
        return prefs().getBoolean("popups", false);
    }

    public boolean getUseWideViewportEnabled() {
        return prefs().getBoolean("wideViewport", true);
    }

    public boolean getOverviewModeEnabled() {
        return prefs().getBoolean("overviewMode", true);
    }

    public int getTextSize() {
        return prefs().getInt("textSize", 3);
    }

    public boolean getBlockThirdPartyCookiesEnabled() {
        return prefs().getBoolean("blockThirdPartyCookies", false);
    }
}
