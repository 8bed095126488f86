/*
 * Injection contract for one ImageDetailsFragment. inject forwards to a. The Builder's create
 * first passes the instance to b and then calls a to build, so the instance is seeded before the
 * subcomponent exists.
 */
package unnamed;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.statussaver.ui.imageslider.imagedetails.ImageDetailsFragment;

/** Injects one ImageDetailsFragment. */
public interface ImageDetailsFragmentSubcomponent extends xC<ImageDetailsFragment> {

  void a(ImageDetailsFragment instance);

  @Override
  default void inject(ImageDetailsFragment instance) {
    a(instance);
  }

  /** b(instance) seeds, a() builds. */
  abstract class Builder implements xC.b<ImageDetailsFragment> {
    public abstract ImageDetailsFragmentSubcomponent a();

    public abstract void b(ImageDetailsFragment instance);

    @Override
    public ImageDetailsFragmentSubcomponent create(ImageDetailsFragment instance) {
      b(instance);
      return a();
    }
  }
}
