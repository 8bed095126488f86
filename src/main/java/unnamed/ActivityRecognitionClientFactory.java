package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.internal.location.zzaz;

public final class ActivityRecognitionClientFactory extends ApiSpec.ClientBuilder {

  @Override
  public final ApiSpec.Client buildClient(Context context, Looper looper, ClientConfig clientSettings, Object arg, GoogleApiClient.b connectedListener, GoogleApiClient.c connectionFailedListener) {
    // clientSettings and arg are ignored, and the client always gets the fixed name
    // "activity_recognition".
    return new zzaz(context, looper, connectedListener, connectionFailedListener, "activity_recognition");
  }
}
