/*
 * Reads and writes boolean flags in the app's default SharedPreferences, opened from the
 * application context so a helper never holds an activity.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Boolean flags in the default shared preferences.
 */
public class PreferencesHelper {
    public final SharedPreferences prefs;

    public PreferencesHelper(Context context) {
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    /**
     * Builds a new helper on every call, with nothing cached.
     */
    public static PreferencesHelper get(Context context) {
        return new PreferencesHelper(context);
    }

    /**
     * defValue is unboxed, so a null default throws NullPointerException.
     */
    public boolean getBoolean(String key, Boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public void putBoolean(String key, Boolean value) {
        // apply() updates memory at once and writes to disk in the background without reporting
        // failure.
        prefs.edit().putBoolean(key, value).apply();
    }
}
