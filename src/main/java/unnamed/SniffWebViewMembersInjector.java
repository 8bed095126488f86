/*
 * Static setters that each write one injected field straight into a SniffWebView, one overload for
 * each field type. The constructor is private, so the class is never instantiated.
 */
package unnamed;

import android.webkit.DownloadListener;

import java.util.concurrent.Executor;

/** Writes the injected members of SniffWebView. */
public final class SniffWebViewMembersInjector implements InstanceInjector<SniffWebView> {
  private SniffWebViewMembersInjector() {
  }

  public static void inject(SniffWebView instance, DownloadListener value) {
    instance.downloadListener = value;
  }

  public static void inject(SniffWebView instance, EventSink value) {
    instance.eventSink = value;
  }

  public static void inject(SniffWebView instance, Executor value) {
    instance.executor = value;
  }
}
