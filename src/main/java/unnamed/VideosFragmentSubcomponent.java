package unnamed;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.fragments.VideosFragment;

/** Injects one VideosFragment. */
public interface VideosFragmentSubcomponent extends xC<VideosFragment> {

  abstract class Builder implements xC.b<VideosFragment> {
    public abstract VideosFragmentSubcomponent build();

    public abstract void seedInstance(VideosFragment instance);

    @Override
    public VideosFragmentSubcomponent create(VideosFragment instance) {
      seedInstance(instance);
      return build();
    }
  }
}
