package unnamed;

import com.github.ajalt.reprint.core.AuthenticationFailureReason;

/**
 * Result of a fingerprint scan (reprint's AuthenticationListener under the app's names).
 */
public interface FingerprintCallback {
    void onAuthSucceeded(int moduleTag);

    void onAuthFailed(AuthenticationFailureReason failureReason, boolean fatal, CharSequence errMsg, int moduleTag, int errCode);
}
