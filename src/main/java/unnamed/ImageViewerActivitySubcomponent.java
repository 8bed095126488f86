package unnamed;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.vault.activity.ImageViewerActivity;

import dagger.android.AndroidInjector;

/** Injects one ImageViewerActivity. */
public interface ImageViewerActivitySubcomponent extends AndroidInjector<ImageViewerActivity> {

  abstract class Builder implements AndroidInjector.Factory<ImageViewerActivity> {
    public abstract ImageViewerActivitySubcomponent build();

    public abstract void seedInstance(ImageViewerActivity instance);

    @Override
    public ImageViewerActivitySubcomponent create(ImageViewerActivity instance) {
      seedInstance(instance);
      return build();
    }
  }
}
