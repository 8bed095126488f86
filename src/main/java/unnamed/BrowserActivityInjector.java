/*
 * Writes each injected dependency of FB_sas_BrowserActivity straight into its public field, with
 * one static overload per dependency type. Java picks the overload from the declared type of the
 * argument, so each value reaches the field of that type and no other.
 */
package unnamed;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.FB_sas_BrowserActivity;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

import java.util.concurrent.Executor;

/** Writes the injected members of FB_sas_BrowserActivity. */
public final class BrowserActivityInjector implements InstanceInjector<FB_sas_BrowserActivity> {
  private BrowserActivityInjector() {
  }

  public static void inject(FB_sas_BrowserActivity instance, DispatchingAndroidInjector<Fragment> value) {
    // Overwrites any earlier value; none of these setters checks for null.
    instance.fragmentInjector = value;
  }

  public static void inject(FB_sas_BrowserActivity instance, Executor value) {
    instance.executor = value;
  }

  public static void inject(FB_sas_BrowserActivity instance, BrowserCallback value) {
    instance.browserCallback = value;
  }

  public static void inject(FB_sas_BrowserActivity instance, EventSink value) {
    instance.eventSink = value;
  }

  public static void inject(FB_sas_BrowserActivity instance, SessionManager value) {
    instance.sessionManager = value;
  }

  public static void inject(FB_sas_BrowserActivity instance, DownloadHelper value) {
    instance.downloadHelper = value;
  }

  public static void inject(FB_sas_BrowserActivity instance, UrlFilter value) {
    instance.urlFilter = value;
  }

  public static void inject(FB_sas_BrowserActivity instance, GalleryDao value) {
    instance.galleryDao = value;
  }

  public static void inject(FB_sas_BrowserActivity instance, DownloadDao value) {
    instance.downloadDao = value;
  }

  public static void inject(FB_sas_BrowserActivity instance, ViewModelFactory value) {
    instance.viewModelFactory = value;
  }
}
