/*
 * Declares the injector for ImageSliderActivity; its Builder takes the activity instance and
 * builds the injector that fills its members.
 */
package unnamed;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.statussaver.ui.imageslider.ImageSliderActivity;

import dagger.android.AndroidInjector;

/** Injects one ImageSliderActivity. */
public interface ImageSliderActivitySubcomponent extends AndroidInjector<ImageSliderActivity> {

  abstract class Builder extends AndroidInjector.Builder<ImageSliderActivity> {
  }
}
