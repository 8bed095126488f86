/*
 * Static setters that fill a FB_sas_DownloadFragment's injected fields, one field per overload;
 * the class keeps no state and cannot be instantiated.
 */
package unnamed;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.download.FB_sas_DownloadFragment;

import java.util.concurrent.Executor;

/** Writes the injected members of FB_sas_DownloadFragment. */
public final class DownloadFragmentInjector implements InstanceInjector<FB_sas_DownloadFragment> {
  private DownloadFragmentInjector() {
  }

  /**
   * The compiler picks the overload by the value's static type, so a bare null argument is
   * ambiguous and does not compile.
   */
  public static void inject(FB_sas_DownloadFragment instance, ViewModelFactory value) {
    instance.viewModelFactory = value;
  }

  public static void inject(FB_sas_DownloadFragment instance, DownloadDao value) {
    instance.downloadDao = value;
  }

  public static void inject(FB_sas_DownloadFragment instance, Executor value) {
    instance.executor = value;
  }

  public static void inject(FB_sas_DownloadFragment instance, DownloadHelper value) {
    instance.statusListener = value;
  }

  public static void inject(FB_sas_DownloadFragment instance, SessionManager value) {
    instance.removalNotifier = value;
  }

  public static void inject(FB_sas_DownloadFragment instance, NetworkStatus value) {
    instance.selectedDownloadLiveData = value;
  }
}
