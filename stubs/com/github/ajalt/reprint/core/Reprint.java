// Stand-in for reprint (com.github.ajalt.reprint:core), which is not served. Without a registered
// module (none is, unless a test's own call enrols one) there is no fingerprint hardware.
package com.github.ajalt.reprint.core;

import android.content.Context;

import androidx.core.os.CancellationSignal;

public class Reprint {
    private static ReprintModule module;
    private static CancellationSignal cancellationSignal;

    /**
     * Does nothing in this stub, unlike reprint, which registers its built-in fingerprint module
     * here, so no hardware is reported until registerModule is called.
     */
    public static void initialize(Context context) {
    }

    public static void registerModule(ReprintModule reprintModule) {
        module = reprintModule;
    }

    public static boolean isHardwarePresent() {
        return module != null && module.isHardwarePresent();
    }

    public static boolean hasFingerprintRegistered() {
        return isHardwarePresent() && module.hasFingerprintRegistered();
    }

    public static void authenticate(AuthenticationListener listener) {
        if (!isHardwarePresent()) {
            listener.onFailure(AuthenticationFailureReason.NO_HARDWARE, true, null, 0, 0);
            return;
        }
        if (!module.hasFingerprintRegistered()) {
            listener.onFailure(AuthenticationFailureReason.NO_FINGERPRINTS_REGISTERED, true, null, module.tag(), 0);
            return;
        }
        cancellationSignal = new CancellationSignal();
        module.authenticate(cancellationSignal, listener);
    }

    public static void cancelAuthentication() {
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
            cancellationSignal = null;
        }
    }
}
