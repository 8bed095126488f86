package unnamed;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.vault.activity.PinFragment;

import dagger.android.AndroidInjector;

/** Injects one PinFragment. */
public interface PinFragmentSubcomponent extends AndroidInjector<PinFragment> {

  abstract class Builder implements AndroidInjector.Factory<PinFragment> {
    public abstract PinFragmentSubcomponent build();

    public abstract void seedInstance(PinFragment instance);

    @Override
    public PinFragmentSubcomponent create(PinFragment instance) {
      seedInstance(instance);
      return build();
    }
  }
}
