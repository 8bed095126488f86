package unnamed;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.statussaver.ui.imageslider.imagedetails.ImageDetailsFragment;

import dagger.android.AndroidInjector;

/** Injects one ImageDetailsFragment. */
public interface ImageDetailsFragmentSubcomponent extends AndroidInjector<ImageDetailsFragment> {

  abstract class Builder implements AndroidInjector.Factory<ImageDetailsFragment> {
    public abstract ImageDetailsFragmentSubcomponent build();

    public abstract void seedInstance(ImageDetailsFragment instance);

    @Override
    public ImageDetailsFragmentSubcomponent create(ImageDetailsFragment instance) {
      seedInstance(instance);
      return build();
    }
  }
}
