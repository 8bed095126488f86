package unnamed;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.vault.fragment.ImagesFragment;

/** Injects one ImagesFragment. */
public interface ImagesFragmentSubcomponent extends xC<ImagesFragment> {

  abstract class Builder implements xC.b<ImagesFragment> {
    public abstract ImagesFragmentSubcomponent build();

    public abstract void seedInstance(ImagesFragment instance);

    @Override
    public ImagesFragmentSubcomponent create(ImagesFragment instance) {
      seedInstance(instance);
      return build();
    }
  }
}
