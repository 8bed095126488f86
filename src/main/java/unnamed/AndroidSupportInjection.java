/*
 * Searches outward from the fragment and uses the closest host it finds. The parent chain is
 * walked first, then the activity is tried, and finally the DownloadApp singleton. The final
 * checkNotNull throws if the chosen host returned a null injector.
 */
package unnamed;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.DownloadApp;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

/**
 * Injects a fragment with the injector of the nearest host: a parent fragment, else the activity,
 * implementing AndroidInjectorHost, else the application.
 */
public final class AndroidSupportInjection {
  private AndroidSupportInjection() {
  }

  public static void inject(Fragment fragment) {
    Preconditions.checkNotNull(fragment);
    AndroidInjector<Fragment> injector = null;
    // Because the loop stops once injector is set, the innermost host wins. For example, with host
    // A nested in host B, A's injector is used.
    for (Fragment parent = fragment.getParentFragment(); parent != null && injector == null;
        parent = parent.getParentFragment()) {
      if (parent instanceof AndroidInjectorHost) {
        injector = ((AndroidInjectorHost) parent).supportFragmentInjector();
      }
    }
    Activity activity = fragment.getActivity();
    if (injector == null && activity instanceof AndroidInjectorHost) {
      injector = ((AndroidInjectorHost) activity).supportFragmentInjector();
    }
    if (injector == null) {
      // getInstance is static, so this fallback still works when getActivity returns null.
      injector = DownloadApp.getInstance().supportFragmentInjector();
    }
    Preconditions.checkNotNull(injector).inject(fragment);
  }
}
