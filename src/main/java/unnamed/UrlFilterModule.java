/*
 * Provider that gets the UrlFilter from the app module, giving it the application and an executor.
 */
package unnamed;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.DownloadApp;

import java.util.concurrent.Executor;

/** Factory for UrlFilter. */
public final class UrlFilterModule implements HE<UrlFilter> {
  private final AppModule module;
  private final HE<DownloadApp> application;
  private final HE<Executor> executor;

  private UrlFilterModule(AppModule module, HE<DownloadApp> application, HE<Executor> executor) {
    this.module = module;
    this.application = application;
    this.executor = executor;
  }

  public static UrlFilterModule create(AppModule module, HE<DownloadApp> application, HE<Executor> executor) {
    return new UrlFilterModule(module, application, executor);
  }

  @Override
  public UrlFilter get() {
    // The application and the executor are resolved from their providers on each call, and then
    // the module builds or returns the filter; this class adds no caching.
    return module.provideUrlFilter(application.get(), executor.get());
  }
}
