/*
 * Declares the root injection component. get returns the instance DownloadApp holds, each inject
 * method fills the injected members of one type, and Builder receives the application before build
 * creates the component.
 */
package unnamed;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.DownloadApp;
import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.vault.activity.BaseActivity;

/** The application component: built once in DownloadApp.onCreate. */
public interface AppComponent {

  static AppComponent get() {
    return DownloadApp.getAppComponent();
  }

  void inject(DownloadApp application);

  void inject(SniffWebView webView);

  void inject(UrlFilter urlFilter);

  void inject(BaseActivity activity);

  interface Builder {
    Builder application(DownloadApp application);

    AppComponent build();
  }
}
