package unnamed;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.statussaver.ui.imageslider.ImageSliderActivity;

import dagger.android.AndroidInjector;

/** Injects one ImageSliderActivity. */
public interface ImageSliderActivitySubcomponent extends AndroidInjector<ImageSliderActivity> {

  abstract class Builder implements AndroidInjector.Factory<ImageSliderActivity> {
    public abstract ImageSliderActivitySubcomponent build();

    public abstract void seedInstance(ImageSliderActivity instance);

    @Override
    public ImageSliderActivitySubcomponent create(ImageSliderActivity instance) {
      seedInstance(instance);
      return build();
    }
  }
}
