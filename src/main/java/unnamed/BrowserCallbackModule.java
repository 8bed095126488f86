/*
 * Builds a BrowserCallback on each get by asking each of the three providers for its value and
 * passing the values to AppModule.provideBrowserCallback. Because it holds providers rather than
 * values, nothing is resolved until get is called. The constructor is private, so create is the
 * only way to make one.
 */
package unnamed;

import java.util.concurrent.Executor;
import javax.inject.Provider;

import okhttp3.OkHttpClient;

/** Factory for BrowserCallback. */
public final class BrowserCallbackModule implements Provider<BrowserCallback> {
  private final AppModule module;
  private final Provider<Executor> executor;
  private final Provider<OkHttpClient> client;
  private final Provider<UrlFilter> urlFilter;

  private BrowserCallbackModule(AppModule module, Provider<Executor> executor, Provider<OkHttpClient> client, Provider<UrlFilter> urlFilter) {
    this.module = module;
    this.executor = executor;
    this.client = client;
    this.urlFilter = urlFilter;
  }

  public static BrowserCallbackModule create(AppModule module, Provider<Executor> executor, Provider<OkHttpClient> client, Provider<UrlFilter> urlFilter) {
    return new BrowserCallbackModule(module, executor, client, urlFilter);
  }

  @Override
  public BrowserCallback get() {
    return module.provideBrowserCallback(executor.get(), client.get(), urlFilter.get());
  }
}
