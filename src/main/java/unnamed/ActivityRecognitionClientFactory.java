/*
 * Builds the activity recognition client for Google Play services. buildClient does not use the
 * ClientSettings or the options argument. It creates a zzaz client on the given Looper, passes it
 * both listeners, and tags it with "activity_recognition".
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.internal.location.zzaz;

public final class ActivityRecognitionClientFactory extends Api.AbstractClientBuilder<Api.Client, Object> {

  @Override
  public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object arg, GoogleApiClient.ConnectionCallbacks connectedListener, GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
    return new zzaz(context, looper, connectedListener, connectionFailedListener, "activity_recognition");
  }
}
