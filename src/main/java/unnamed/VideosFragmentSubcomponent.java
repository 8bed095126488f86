package unnamed;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.fragments.VideosFragment;

import dagger.android.AndroidInjector;

/** Injects one VideosFragment. */
public interface VideosFragmentSubcomponent extends AndroidInjector<VideosFragment> {

  abstract class Builder implements AndroidInjector.Factory<VideosFragment> {
    public abstract VideosFragmentSubcomponent build();

    public abstract void seedInstance(VideosFragment instance);

    @Override
    public VideosFragmentSubcomponent create(VideosFragment instance) {
      seedInstance(instance);
      return build();
    }
  }
}
