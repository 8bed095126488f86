// Stand-in for Play-services measurement's config (internal): sendResult answers an IBundleReceiver.
package unnamed;

import com.google.android.gms.internal.measurement.zzn;

public interface MeasurementConfig {
    void sendResult(zzn receiver, String result);
}
