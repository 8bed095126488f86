/*
 * Single static setter that stores the fragment DispatchingAndroidInjector in MainActivity's
 * fragmentInjector field. The private constructor blocks instantiation.
 */
package unnamed;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.statussaver.ui.main.MainActivity;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

/** Writes the injected members of MainActivity. */
public final class MainActivityInjector implements InstanceInjector<MainActivity> {
  private MainActivityInjector() {
  }

  public static void inject(MainActivity instance, DispatchingAndroidInjector<Fragment> value) {
    instance.fragmentInjector = value;
  }
}
