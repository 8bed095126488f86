/*
 * Asks the measurement service for an app instance id using the given metadata, stores a non-null
 * id in both the identity store and storage, and reports the outcome to the receiver.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.internal.measurement.zzn;
import com.google.android.gms.measurement.internal.zzm;

public final class AppInstanceIdFetchTask implements Runnable {

  public final zzm metadata;
  public final zzn receiver;
  public final MeasurementServiceClient serviceClient;

  public AppInstanceIdFetchTask(MeasurementServiceClient serviceClient, zzm metadata, zzn receiver) {
    this.serviceClient = serviceClient;
    this.metadata = metadata;
    this.receiver = receiver;
  }

  @Override
  public final void run() {
    String appInstanceId = null;
    try {

      MeasurementServiceBinder service = MeasurementServiceClient.getService(serviceClient);
      if (service == null) {
        serviceClient.getLogger().error().log("Failed to get app instance id");
      } else {
        appInstanceId = service.getAppInstanceId(metadata);
        // A null id is not cached, but the service is still marked used below.
        if (appInstanceId != null) {
          serviceClient.getIdentityStore().setAppInstanceId(appInstanceId);
          serviceClient.getStorage().appInstanceId.set(appInstanceId);
        }

        MeasurementServiceClient.markServiceUsed(serviceClient);
      }
    } catch (RemoteException e) {
      serviceClient.getLogger().error().log("Failed to get app instance id", e);
    } finally {
      // This runs on every path, so the receiver always gets an answer; after a missing service or
      // a RemoteException, the id sent is null.
      serviceClient.getAppConfig().sendResult(receiver, appInstanceId);
    }

  }
}
