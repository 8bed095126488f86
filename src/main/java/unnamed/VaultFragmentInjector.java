/*
 * Static setters that write each injected member into a VaultFragment: the fragment injector, the
 * view model factory, the executor and the GalleryDao. They assign the fields directly, and the
 * class cannot be instantiated.
 */
package unnamed;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.vault.fragment.VaultFragment;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

import java.util.concurrent.Executor;

/** Writes the injected members of VaultFragment. */
public final class VaultFragmentInjector implements InstanceInjector<VaultFragment> {
  private VaultFragmentInjector() {
  }

  public static void inject(VaultFragment instance, DispatchingAndroidInjector<Fragment> value) {
    instance.androidInjector = value;
  }

  public static void inject(VaultFragment instance, ViewModelFactory value) {
    instance.viewModelFactory = value;
  }

  public static void inject(VaultFragment instance, Executor value) {
    instance.executor = value;
  }

  public static void inject(VaultFragment instance, GalleryDao value) {
    // The GalleryDao ends up in the field named vaultRepository.
    instance.vaultRepository = value;
  }
}
