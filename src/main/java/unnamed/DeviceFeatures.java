package unnamed;

import android.content.res.Resources;

/**
 * What the device offers, read once from the platform's resources.
 */
public class DeviceFeatures {
    /**
     * True when the system shows an on-screen navigation bar.
     */
    public static final boolean hasNavigationBar = hasNavigationBar();

    private static boolean hasNavigationBar() {
        Resources res = Resources.getSystem();
        int id = res.getIdentifier("config_showNavigationBar", "bool", "android");
        return id > 0 && res.getBoolean(id);
    }
}
