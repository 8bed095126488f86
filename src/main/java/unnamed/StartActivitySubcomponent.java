/*
 * Injector for a StartActivityFBsas. inject forwards to a(); the Builder's create seeds the
 * instance with b() and then builds with a().
 */
package unnamed;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.StartActivityFBsas;

/** Injects one StartActivityFBsas. */
public interface StartActivitySubcomponent extends xC<StartActivityFBsas> {

  void a(StartActivityFBsas instance);

  @Override
  default void inject(StartActivityFBsas instance) {
    a(instance);
  }

  /** b(instance) seeds, a() builds. */
  abstract class Builder implements xC.b<StartActivityFBsas> {
    public abstract StartActivitySubcomponent a();

    public abstract void b(StartActivityFBsas instance);

    @Override
    public StartActivitySubcomponent create(StartActivityFBsas instance) {
      // The instance must be seeded before a() builds the subcomponent that injects it.
      b(instance);
      return a();
    }
  }
}
