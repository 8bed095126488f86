/*
 * Declares the injector for ImageViewerActivity; its Builder takes the activity instance and
 * builds the injector that fills its members.
 */
package unnamed;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.vault.activity.ImageViewerActivity;

import dagger.android.AndroidInjector;

/** Injects one ImageViewerActivity. */
public interface ImageViewerActivitySubcomponent extends AndroidInjector<ImageViewerActivity> {

  abstract class Builder extends AndroidInjector.Builder<ImageViewerActivity> {
  }
}
