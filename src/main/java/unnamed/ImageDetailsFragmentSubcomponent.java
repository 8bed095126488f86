package unnamed;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.statussaver.ui.imageslider.imagedetails.ImageDetailsFragment;

/** Injects one ImageDetailsFragment. */
public interface ImageDetailsFragmentSubcomponent extends xC<ImageDetailsFragment> {

  abstract class Builder implements xC.b<ImageDetailsFragment> {
    public abstract ImageDetailsFragmentSubcomponent build();

    public abstract void seedInstance(ImageDetailsFragment instance);

    @Override
    public ImageDetailsFragmentSubcomponent create(ImageDetailsFragment instance) {
      seedInstance(instance);
      return build();
    }
  }
}
