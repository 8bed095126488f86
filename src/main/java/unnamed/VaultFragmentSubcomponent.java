/*
 * Injector for a VaultFragment. inject forwards to a(); the Builder's create seeds the instance
 * with b() and then builds with a().
 */
package unnamed;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.vault.fragment.VaultFragment;

/** Injects one VaultFragment. */
public interface VaultFragmentSubcomponent extends xC<VaultFragment> {

  void a(VaultFragment instance);

  @Override
  default void inject(VaultFragment instance) {
    a(instance);
  }

  /** b(instance) seeds, a() builds. */
  abstract class Builder implements xC.b<VaultFragment> {
    public abstract VaultFragmentSubcomponent a();

    public abstract void b(VaultFragment instance);

    @Override
    public VaultFragmentSubcomponent create(VaultFragment instance) {
      // Without b() first, a() would have no fragment to inject.
      b(instance);
      return a();
    }
  }
}
