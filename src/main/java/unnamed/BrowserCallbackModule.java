/*
 * Adapts AppModule.provideBrowserCallback to the HE interface. It keeps the module and three HE
 * sources, and each get reads all three and asks the module for a callback.
 */
package unnamed;

import java.util.concurrent.Executor;

import okhttp3.OkHttpClient;

/** Factory for BrowserCallback. */
public final class BrowserCallbackModule implements HE<BrowserCallback> {
  private final AppModule module;
  private final HE<Executor> executor;
  private final HE<OkHttpClient> client;
  private final HE<UrlFilter> urlFilter;

  private BrowserCallbackModule(AppModule module, HE<Executor> executor, HE<OkHttpClient> client, HE<UrlFilter> urlFilter) {
    this.module = module;
    this.executor = executor;
    this.client = client;
    this.urlFilter = urlFilter;
  }

  public static BrowserCallbackModule create(AppModule module, HE<Executor> executor, HE<OkHttpClient> client, HE<UrlFilter> urlFilter) {
    return new BrowserCallbackModule(module, executor, client, urlFilter);
  }

  @Override
  public BrowserCallback get() {
    // Nothing is cached: each call builds a new MediaScraper from the executor, client and filter
    // read at that moment.
    return module.provideBrowserCallback(executor.get(), client.get(), urlFilter.get());
  }
}
