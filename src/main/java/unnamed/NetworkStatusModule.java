/*
 * Builds a NetworkStatus through AppModule.provideNetworkStatus with the application fetched from
 * its provider. Like the other factories here, it resolves its dependency on every get and can be
 * made only through the static create.
 */
package unnamed;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.DownloadApp;

import javax.inject.Provider;

/** Factory for NetworkStatus. */
public final class NetworkStatusModule implements Provider<NetworkStatus> {
  private final AppModule module;
  private final Provider<DownloadApp> application;

  private NetworkStatusModule(AppModule module, Provider<DownloadApp> application) {
    this.module = module;
    this.application = application;
  }

  public static NetworkStatusModule create(AppModule module, Provider<DownloadApp> application) {
    return new NetworkStatusModule(module, application);
  }

  @Override
  public NetworkStatus get() {
    return module.provideNetworkStatus(application.get());
  }
}
