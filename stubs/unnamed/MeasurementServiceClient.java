// Stand-in for Play-services measurement's service client (internal, not a public API): holds the bound
// service (null until bound), the time it was last used and the identity store.
package unnamed;

import android.os.SystemClock;

public class MeasurementServiceClient extends MeasurementDelegate {
    public MeasurementServiceBinder service;
    public long lastServiceUse;
    public final IdentityStore identityStore = new IdentityStore();

    public MeasurementServiceClient(MeasurementHost host) {
        super(host);
    }

    public static MeasurementServiceBinder getService(MeasurementServiceClient client) {
        return client.service;
    }

    public static void markServiceUsed(MeasurementServiceClient client) {
        client.lastServiceUse = SystemClock.elapsedRealtime();
    }

    public IdentityStore getIdentityStore() {
        return identityStore;
    }

    public static class IdentityStore {
        public String appInstanceId;

        public void setAppInstanceId(String appInstanceId) {
            this.appInstanceId = appInstanceId;
        }
    }
}
