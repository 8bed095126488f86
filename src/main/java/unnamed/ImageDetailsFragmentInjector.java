/*
 * Static setter that stores an ImageRepository in ImageDetailsFragment's repository field. The
 * private constructor keeps the class from being instantiated, so it is used only through its
 * static method.
 */
package unnamed;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.statussaver.ui.imageslider.imagedetails.ImageDetailsFragment;

/** Writes the injected members of ImageDetailsFragment. */
public final class ImageDetailsFragmentInjector implements InstanceInjector<ImageDetailsFragment> {
  private ImageDetailsFragmentInjector() {
  }

  public static void inject(ImageDetailsFragment instance, ImageRepository value) {
    instance.repository = value;
  }
}
