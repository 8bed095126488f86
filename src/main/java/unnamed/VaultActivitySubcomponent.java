package unnamed;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.vault.activity.VaultActivity;

/** Injects one VaultActivity. */
public interface VaultActivitySubcomponent extends xC<VaultActivity> {

  abstract class Builder implements xC.b<VaultActivity> {
    public abstract VaultActivitySubcomponent build();

    public abstract void seedInstance(VaultActivity instance);

    @Override
    public VaultActivitySubcomponent create(VaultActivity instance) {
      seedInstance(instance);
      return build();
    }
  }
}
