package unnamed;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.statussaver.ui.imageslider.ImageSliderActivity;

/** Injects one ImageSliderActivity. */
public interface ImageSliderActivitySubcomponent extends xC<ImageSliderActivity> {

  abstract class Builder implements xC.b<ImageSliderActivity> {
    public abstract ImageSliderActivitySubcomponent build();

    public abstract void seedInstance(ImageSliderActivity instance);

    @Override
    public ImageSliderActivitySubcomponent create(ImageSliderActivity instance) {
      seedInstance(instance);
      return build();
    }
  }
}
