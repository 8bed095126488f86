/*
 * Wraps an IBinder with the ILocationCallback interface descriptor, handing both to the zza base
 * class.
 */
package unnamed;

import android.os.IBinder;

import com.google.android.gms.internal.location.zza;

public final class LocationCallbackStub extends zza implements LocationCallbackBinder {
  public LocationCallbackStub(IBinder binder) {
    super(binder, "com.google.android.gms.location.ILocationCallback");
  }
}
