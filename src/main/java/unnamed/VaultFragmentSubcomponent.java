/*
 * Gives VaultFragment an injector through the AndroidInjector contract of dagger-android.
 */
package unnamed;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.vault.fragment.VaultFragment;

import dagger.android.AndroidInjector;

/** Injects one VaultFragment. */
public interface VaultFragmentSubcomponent extends AndroidInjector<VaultFragment> {

  /**
   * Its inherited create method seeds the fragment instance first, then calls build.
   */
  abstract class Builder extends AndroidInjector.Builder<VaultFragment> {
  }
}
