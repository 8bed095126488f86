package unnamed;

import android.app.Activity;

/**
 * Alias of Play services' GoogleApiAvailability: a() = getInstance, d(activity, code) shows the
 * error dialog for the status code.
 */
public class GoogleApiAvailability {
    public static GoogleApiAvailability a() {
        return new GoogleApiAvailability();
    }

    public boolean d(Activity activity, int errorCode) {
        return com.google.android.gms.common.GoogleApiAvailability.getInstance().showErrorDialogFragment(activity, errorCode, 0);
    }
}
