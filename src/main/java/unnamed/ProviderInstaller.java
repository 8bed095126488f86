/*
 * Static shortcut to installIfNeeded of Play services' ProviderInstaller for the given context.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

/**
 * Alias of Play services' ProviderInstaller: a(ctx) = installIfNeeded.
 */
public class ProviderInstaller {
    /**
     * Both checked exceptions pass straight through, so every caller must handle or declare them.
     */
    public static void a(Context context) throws GooglePlayServicesRepairableException, GooglePlayServicesNotAvailableException {
        com.google.android.gms.security.ProviderInstaller.installIfNeeded(context);
    }
}
