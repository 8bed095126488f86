/*
 * Injector for a VaultActivity. inject forwards to a(); the Builder's create calls b(instance) to
 * seed it and then a() to build.
 */
package unnamed;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.vault.activity.VaultActivity;

/** Injects one VaultActivity. */
public interface VaultActivitySubcomponent extends xC<VaultActivity> {

  void a(VaultActivity instance);

  @Override
  default void inject(VaultActivity instance) {
    a(instance);
  }

  /** b(instance) seeds, a() builds. */
  abstract class Builder implements xC.b<VaultActivity> {
    public abstract VaultActivitySubcomponent a();

    public abstract void b(VaultActivity instance);

    @Override
    public VaultActivitySubcomponent create(VaultActivity instance) {
      // Seeding first means the built subcomponent carries the activity it has to inject.
      b(instance);
      return a();
    }
  }
}
