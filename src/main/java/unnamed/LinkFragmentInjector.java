/*
 * Static setters that write seven dependencies into FB_sas_LinkFragment, one overload for each
 * parameter type. The argument's static type alone decides which field is written, so passing a
 * value typed as a supertype would not compile or would pick a different overload.
 */
package unnamed;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.links.FB_sas_LinkFragment;

import java.util.concurrent.Executor;

import okhttp3.OkHttpClient;

/** Writes the injected members of FB_sas_LinkFragment. */
public final class LinkFragmentInjector implements InstanceInjector<FB_sas_LinkFragment> {
  private LinkFragmentInjector() {
  }

  /**
   * The SessionManager goes into the field named notificationHelper; here the field names do not
   * match the types. DownloadDao goes into downloadRepository and DownloadHelper into
   * downloadListener.
   */
  public static void inject(FB_sas_LinkFragment instance, SessionManager value) {
    instance.notificationHelper = value;
  }

  public static void inject(FB_sas_LinkFragment instance, Executor value) {
    instance.executor = value;
  }

  public static void inject(FB_sas_LinkFragment instance, OkHttpClient value) {
    instance.httpClient = value;
  }

  public static void inject(FB_sas_LinkFragment instance, DownloadDao value) {
    instance.downloadRepository = value;
  }

  public static void inject(FB_sas_LinkFragment instance, UrlFilter value) {
    instance.urlFilter = value;
  }

  public static void inject(FB_sas_LinkFragment instance, DownloadHelper value) {
    instance.downloadListener = value;
  }

  public static void inject(FB_sas_LinkFragment instance, ViewModelFactory value) {
    instance.viewModelFactory = value;
  }
}
