package unnamed;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.vault.fragment.ImagesFragment;

import dagger.android.AndroidInjector;

/** Injects one ImagesFragment. */
public interface ImagesFragmentSubcomponent extends AndroidInjector<ImagesFragment> {

  abstract class Builder implements AndroidInjector.Factory<ImagesFragment> {
    public abstract ImagesFragmentSubcomponent build();

    public abstract void seedInstance(ImagesFragment instance);

    @Override
    public ImagesFragmentSubcomponent create(ImagesFragment instance) {
      seedInstance(instance);
      return build();
    }
  }
}
