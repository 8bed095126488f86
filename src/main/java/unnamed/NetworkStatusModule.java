/*
 * Makes a NetworkStatus on request: create keeps the AppModule and the DownloadApp source, and
 * get() asks that source for the app and passes it to AppModule.provideNetworkStatus.
 */
package unnamed;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.DownloadApp;

/** Factory for NetworkStatus. */
public final class NetworkStatusModule implements HE<NetworkStatus> {
  private final AppModule module;
  private final HE<DownloadApp> application;

  private NetworkStatusModule(AppModule module, HE<DownloadApp> application) {
    this.module = module;
    this.application = application;
  }

  public static NetworkStatusModule create(AppModule module, HE<DownloadApp> application) {
    return new NetworkStatusModule(module, application);
  }

  @Override
  public NetworkStatus get() {
    // Nothing is kept here, so each get() goes back to AppModule; whether the same instance
    // returns is decided there.
    return module.provideNetworkStatus(application.get());
  }
}
