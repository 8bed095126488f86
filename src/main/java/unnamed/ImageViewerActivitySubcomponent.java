/*
 * Injection contract for one ImageViewerActivity. inject delegates to a. Builder.create calls b
 * with the activity first and only then a, so the subcomponent is built with the instance already
 * set.
 */
package unnamed;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.vault.activity.ImageViewerActivity;

/** Injects one ImageViewerActivity. */
public interface ImageViewerActivitySubcomponent extends xC<ImageViewerActivity> {

  void a(ImageViewerActivity instance);

  @Override
  default void inject(ImageViewerActivity instance) {
    a(instance);
  }

  /** b(instance) seeds, a() builds. */
  abstract class Builder implements xC.b<ImageViewerActivity> {
    public abstract ImageViewerActivitySubcomponent a();

    public abstract void b(ImageViewerActivity instance);

    @Override
    public ImageViewerActivitySubcomponent create(ImageViewerActivity instance) {
      b(instance);
      return a();
    }
  }
}
