/*
 * Produces the WebView DownloadListener by passing the EventSink from its provider to
 * AppModule.provideDownloadListener. The sink is fetched on every get, just before the module
 * method is called.
 */
package unnamed;

import android.webkit.DownloadListener;

import javax.inject.Provider;

/** Factory for DownloadListener. */
public final class DownloadListenerModule implements Provider<DownloadListener> {
  private final AppModule module;
  private final Provider<EventSink> eventSink;

  private DownloadListenerModule(AppModule module, Provider<EventSink> eventSink) {
    this.module = module;
    this.eventSink = eventSink;
  }

  public static DownloadListenerModule create(AppModule module, Provider<EventSink> eventSink) {
    return new DownloadListenerModule(module, eventSink);
  }

  @Override
  public DownloadListener get() {
    return module.provideDownloadListener(eventSink.get());
  }
}
