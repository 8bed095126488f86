/*
 * Writes the fragment injector that ResetPassActivity holds, a DispatchingAndroidInjector for
 * Fragment, through one static call.
 */
package unnamed;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.vault.activity.ResetPassActivity;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

/** Writes the injected members of ResetPassActivity. */
public final class ResetPassInjector implements InstanceInjector<ResetPassActivity> {
  private ResetPassInjector() {
  }

  /**
   * Direct assignment; a second call replaces the earlier injector.
   */
  public static void inject(ResetPassActivity instance, DispatchingAndroidInjector<Fragment> value) {
    instance.fragmentInjector = value;
  }
}
