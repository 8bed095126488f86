/*
 * Static setters for ImageViewerActivity, chosen by parameter type. They store a ViewModelFactory,
 * an Executor and a GalleryDao in the viewModelFactory, executor and galleryDao fields.
 */
package unnamed;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.vault.activity.ImageViewerActivity;

import java.util.concurrent.Executor;

/** Writes the injected members of ImageViewerActivity. */
public final class ImageViewerInjector implements InstanceInjector<ImageViewerActivity> {
  private ImageViewerInjector() {
  }

  public static void inject(ImageViewerActivity instance, ViewModelFactory value) {
    instance.viewModelFactory = value;
  }

  public static void inject(ImageViewerActivity instance, Executor value) {
    instance.executor = value;
  }

  public static void inject(ImageViewerActivity instance, GalleryDao value) {
    instance.galleryDao = value;
  }
}
