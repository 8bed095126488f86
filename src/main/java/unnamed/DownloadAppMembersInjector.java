/*
 * Static setters that store the four dispatching injectors, for activities, fragments, services
 * and broadcast receivers, in DownloadApp's fields.
 */
package unnamed;

import android.app.Activity;
import android.app.Service;
import android.content.BroadcastReceiver;

import androidx.fragment.app.Fragment;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.DownloadApp;

import dagger.android.DispatchingAndroidInjector;

/** Writes the application's four dispatching injectors. */
public final class DownloadAppMembersInjector implements InstanceInjector<DownloadApp> {
  private DownloadAppMembersInjector() {
  }

  /**
   * Each setter overwrites the previous value. The type parameter in each signature prevents an
   * injector for one component kind from being stored in another kind's field.
   */
  public static void injectActivityInjector(DownloadApp instance, DispatchingAndroidInjector<Activity> injector) {
    instance.activityInjector = injector;
  }

  public static void injectFragmentInjector(DownloadApp instance, DispatchingAndroidInjector<Fragment> injector) {
    instance.fragmentInjector = injector;
  }

  public static void injectServiceInjector(DownloadApp instance, DispatchingAndroidInjector<Service> injector) {
    instance.serviceInjector = injector;
  }

  public static void injectReceiverInjector(DownloadApp instance, DispatchingAndroidInjector<BroadcastReceiver> injector) {
    instance.receiverInjector = injector;
  }
}
