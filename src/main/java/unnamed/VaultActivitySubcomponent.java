/*
 * Gives VaultActivity an injector through the AndroidInjector contract of dagger-android.
 */
package unnamed;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.vault.activity.VaultActivity;

import dagger.android.AndroidInjector;

/** Injects one VaultActivity. */
public interface VaultActivitySubcomponent extends AndroidInjector<VaultActivity> {

  /**
   * Its inherited create method seeds the activity instance, then calls build.
   */
  abstract class Builder extends AndroidInjector.Builder<VaultActivity> {
  }
}
