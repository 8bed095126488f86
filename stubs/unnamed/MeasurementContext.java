// Stand-in for Play-services measurement's component context (internal, obfuscated, not a public API).
package unnamed;

import android.content.Context;

public interface MeasurementContext {
    SessionHandler zzq();

    MeasurementLogger zzr();

    TimeSource zzm();

    Context zzn();

    MeasurementSettings zzu();
}
