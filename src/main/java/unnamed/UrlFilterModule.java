/*
 * Provider that gets a UrlFilter from AppModule.provideUrlFilter, passing the application and
 * executor that its two providers return at the time of each get().
 */
package unnamed;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.DownloadApp;

import java.util.concurrent.Executor;
import javax.inject.Provider;

/** Factory for UrlFilter. */
public final class UrlFilterModule implements Provider<UrlFilter> {
  private final AppModule module;
  private final Provider<DownloadApp> application;
  private final Provider<Executor> executor;

  private UrlFilterModule(AppModule module, Provider<DownloadApp> application, Provider<Executor> executor) {
    this.module = module;
    this.application = application;
    this.executor = executor;
  }

  public static UrlFilterModule create(AppModule module, Provider<DownloadApp> application, Provider<Executor> executor) {
    return new UrlFilterModule(module, application, executor);
  }

  @Override
  public UrlFilter get() {
    // The providers are resolved on every call, not when create() runs, so each UrlFilter is built
    // from their current results.
    return module.provideUrlFilter(application.get(), executor.get());
  }
}
