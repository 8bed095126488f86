package unnamed;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.vault.activity.ImageViewerActivity;

/** Injects one ImageViewerActivity. */
public interface ImageViewerActivitySubcomponent extends xC<ImageViewerActivity> {

  abstract class Builder implements xC.b<ImageViewerActivity> {
    public abstract ImageViewerActivitySubcomponent build();

    public abstract void seedInstance(ImageViewerActivity instance);

    @Override
    public ImageViewerActivitySubcomponent create(ImageViewerActivity instance) {
      seedInstance(instance);
      return build();
    }
  }
}
