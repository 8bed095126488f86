package unnamed;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.vault.fragment.VaultFragment;

import dagger.android.AndroidInjector;

/** Injects one VaultFragment. */
public interface VaultFragmentSubcomponent extends AndroidInjector<VaultFragment> {

  abstract class Builder implements AndroidInjector.Factory<VaultFragment> {
    public abstract VaultFragmentSubcomponent build();

    public abstract void seedInstance(VaultFragment instance);

    @Override
    public VaultFragmentSubcomponent create(VaultFragment instance) {
      seedInstance(instance);
      return build();
    }
  }
}
