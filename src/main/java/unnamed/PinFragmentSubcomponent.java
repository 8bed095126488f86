package unnamed;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.vault.activity.PinFragment;

/** Injects one PinFragment. */
public interface PinFragmentSubcomponent extends xC<PinFragment> {

  abstract class Builder implements xC.b<PinFragment> {
    public abstract PinFragmentSubcomponent build();

    public abstract void seedInstance(PinFragment instance);

    @Override
    public PinFragmentSubcomponent create(PinFragment instance) {
      seedInstance(instance);
      return build();
    }
  }
}
