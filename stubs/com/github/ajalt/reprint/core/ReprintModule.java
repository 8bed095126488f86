// Stand-in for reprint (com.github.ajalt.reprint:core), which is not served: a fingerprint sensor
// module. No module is registered by the app, so the device reports no hardware; a test enrols one.
package com.github.ajalt.reprint.core;

import androidx.core.os.CancellationSignal;

public interface ReprintModule {
    boolean isHardwarePresent();

    boolean hasFingerprintRegistered();

    void authenticate(CancellationSignal cancellationSignal, AuthenticationListener listener);

    int tag();
}
