/*
 * Declares the injector for ImageDetailsFragment; its Builder takes the fragment instance and
 * builds the injector that fills its members.
 */
package unnamed;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.statussaver.ui.imageslider.imagedetails.ImageDetailsFragment;

import dagger.android.AndroidInjector;

/** Injects one ImageDetailsFragment. */
public interface ImageDetailsFragmentSubcomponent extends AndroidInjector<ImageDetailsFragment> {

  abstract class Builder extends AndroidInjector.Builder<ImageDetailsFragment> {
  }
}
