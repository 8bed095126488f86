package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Boolean flags in the default shared preferences: a(key, def) reads, b(key, value) writes.
 */
public class PreferencesHelper {
    public final SharedPreferences prefs;

    /**
     * Uses the application context, so the helper never holds on to an activity.
     */
    public PreferencesHelper(Context context) {
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    public static PreferencesHelper a(Context context) {
        return new PreferencesHelper(context);
    }

    /**
     * defValue is unboxed, so null throws NullPointerException; the same goes for value in b.
     */
    public boolean a(String key, Boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    /**
     * apply() writes to disk in the background, but a later a() already sees the new value.
     */
    public void b(String key, Boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }
}
