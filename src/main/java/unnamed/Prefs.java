/*
 * Thin reader and writer over one SharedPreferences, normally the app's default one through
 * getInstance().
 */
package unnamed;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.DownloadApp;

/**
 * The app's default SharedPreferences.
 */
public class Prefs {
    public final SharedPreferences preferences;

    public Prefs(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * A new wrapper each call; the SharedPreferences behind it is the one the platform caches for
     * the app.
     */
    public static Prefs getInstance() {
        return new Prefs(PreferenceManager.getDefaultSharedPreferences(DownloadApp.getAppContext()));
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    /**
     * Reading a key stored with another type throws ClassCastException, as SharedPreferences does.
     */
    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    /**
     * apply() commits asynchronously; reads made right after already see the value.
     */
    public void put(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void put(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
