/*
 * Injection contract for one MainActivity. inject delegates to a. Builder.create calls b with the
 * activity before a, so the instance is seeded before building.
 */
package unnamed;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.statussaver.ui.main.MainActivity;

/** Injects one MainActivity. */
public interface MainActivitySubcomponent extends xC<MainActivity> {

  void a(MainActivity instance);

  @Override
  default void inject(MainActivity instance) {
    a(instance);
  }

  /** b(instance) seeds, a() builds. */
  abstract class Builder implements xC.b<MainActivity> {
    public abstract MainActivitySubcomponent a();

    public abstract void b(MainActivity instance);

    @Override
    public MainActivitySubcomponent create(MainActivity instance) {
      b(instance);
      return a();
    }
  }
}
