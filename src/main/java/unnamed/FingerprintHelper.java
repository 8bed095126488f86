/*
 * Static pass-throughs to Reprint: init, two capability checks, and start and cancel of a scan.
 * startListening wraps the FingerprintCallback in a Reprint AuthenticationListener that forwards
 * each success and failure with all arguments unchanged, and stopListening cancels the scan.
 */
package unnamed;

import android.content.Context;

import com.github.ajalt.reprint.core.AuthenticationFailureReason;
import com.github.ajalt.reprint.core.AuthenticationListener;
import com.github.ajalt.reprint.core.Reprint;

/**
 * Reprint's fingerprint calls under the app's names.
 */
public class FingerprintHelper {

    public static void init(Context context) {
        Reprint.initialize(context);
    }

    public static boolean isHardwareAvailable() {
        return Reprint.isHardwarePresent();
    }

    public static boolean hasEnrolledFingerprints() {
        return Reprint.hasFingerprintRegistered();
    }

    public static void startListening(final FingerprintCallback callback) {
        Reprint.authenticate(new AuthenticationListener() {
            @Override
            public void onSuccess(int moduleTag) {
                callback.onAuthSucceeded(moduleTag);
            }

            @Override
            public void onFailure(AuthenticationFailureReason failureReason, boolean fatal, CharSequence errorMessage, int moduleTag, int errorCode) {
                // The reason, the fatal flag and both codes pass through as received, so the
                // callback alone decides whether to retry.
                callback.onAuthFailed(failureReason, fatal, errorMessage, moduleTag, errorCode);
            }
        });
    }

    public static void stopListening() {
        Reprint.cancelAuthentication();
    }
}
