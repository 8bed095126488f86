// Stand-in for Play-services measurement's IMeasurementService binder interface (internal, not a public API).
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzm;

public interface MeasurementServiceBinder {
    String getAppInstanceId(zzm metadata) throws RemoteException;
}
