package unnamed;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.vault.fragment.VaultFragment;

/** Injects one VaultFragment. */
public interface VaultFragmentSubcomponent extends xC<VaultFragment> {

  abstract class Builder implements xC.b<VaultFragment> {
    public abstract VaultFragmentSubcomponent build();

    public abstract void seedInstance(VaultFragment instance);

    @Override
    public VaultFragmentSubcomponent create(VaultFragment instance) {
      seedInstance(instance);
      return build();
    }
  }
}
