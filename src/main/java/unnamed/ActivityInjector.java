/*
 * Sends an activity or service to the matching dispatching injector held by DownloadApp, after a
 * null check on the argument. Both methods cast getApplication() to DownloadApp, so any other
 * application class throws ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.app.Service;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.DownloadApp;

import dagger.internal.Preconditions;

/** Injects an activity or a service through the application's dispatching injectors. */
public final class ActivityInjector {
  private ActivityInjector() {
  }

  public static void inject(Activity activity) {
    ((DownloadApp) Preconditions.checkNotNull(activity).getApplication()).activityInjector().inject(activity);
  }

  public static void inject(Service service) {
    ((DownloadApp) Preconditions.checkNotNull(service).getApplication()).serviceInjector().inject(service);
  }
}
