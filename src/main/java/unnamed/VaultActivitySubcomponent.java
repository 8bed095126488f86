package unnamed;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.vault.activity.VaultActivity;

import dagger.android.AndroidInjector;

/** Injects one VaultActivity. */
public interface VaultActivitySubcomponent extends AndroidInjector<VaultActivity> {

  abstract class Builder implements AndroidInjector.Factory<VaultActivity> {
    public abstract VaultActivitySubcomponent build();

    public abstract void seedInstance(VaultActivity instance);

    @Override
    public VaultActivitySubcomponent create(VaultActivity instance) {
      seedInstance(instance);
      return build();
    }
  }
}
