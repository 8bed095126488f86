// Stand-in for Play-services measurement's component context (internal, obfuscated, not a public API).
package unnamed;

import android.content.Context;

public interface MeasurementContext {
    SessionHandler getSessionHandler();

    MeasurementLogger getLogger();

    TimeSource getTimeSource();

    Context getContext();

    MeasurementSettings getSettings();
}
