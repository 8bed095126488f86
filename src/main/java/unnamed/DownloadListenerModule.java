/*
 * Produces a DownloadListener on each get() by taking the current value from its eventSink source
 * and handing it to AppModule.provideDownloadListener; whether instances are shared is up to
 * AppModule.
 */
package unnamed;

import android.webkit.DownloadListener;

/** Factory for DownloadListener. */
public final class DownloadListenerModule implements HE<DownloadListener> {
  private final AppModule module;
  private final HE<EventSink> eventSink;

  private DownloadListenerModule(AppModule module, HE<EventSink> eventSink) {
    this.module = module;
    this.eventSink = eventSink;
  }

  public static DownloadListenerModule create(AppModule module, HE<EventSink> eventSink) {
    return new DownloadListenerModule(module, eventSink);
  }

  @Override
  public DownloadListener get() {
    return module.provideDownloadListener(eventSink.get());
  }
}
