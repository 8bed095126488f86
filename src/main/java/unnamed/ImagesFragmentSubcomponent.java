/*
 * Declares the injector for ImagesFragment; its Builder takes the fragment instance and builds the
 * injector that fills its members.
 */
package unnamed;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.vault.fragment.ImagesFragment;

import dagger.android.AndroidInjector;

/** Injects one ImagesFragment. */
public interface ImagesFragmentSubcomponent extends AndroidInjector<ImagesFragment> {

  abstract class Builder extends AndroidInjector.Builder<ImagesFragment> {
  }
}
