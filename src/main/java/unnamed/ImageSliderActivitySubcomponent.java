/*
 * Injection contract for one ImageSliderActivity. inject forwards to a. The Builder's create
 * passes the instance to b before calling a, so the activity is bound before the subcomponent is
 * built.
 */
package unnamed;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.statussaver.ui.imageslider.ImageSliderActivity;

/** Injects one ImageSliderActivity. */
public interface ImageSliderActivitySubcomponent extends xC<ImageSliderActivity> {

  void a(ImageSliderActivity instance);

  @Override
  default void inject(ImageSliderActivity instance) {
    a(instance);
  }

  /** b(instance) seeds, a() builds. */
  abstract class Builder implements xC.b<ImageSliderActivity> {
    public abstract ImageSliderActivitySubcomponent a();

    public abstract void b(ImageSliderActivity instance);

    @Override
    public ImageSliderActivitySubcomponent create(ImageSliderActivity instance) {
      b(instance);
      return a();
    }
  }
}
