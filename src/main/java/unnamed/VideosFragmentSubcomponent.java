/*
 * Injector for a VideosFragment. inject forwards to a(); the Builder's create seeds the instance
 * with b() and then builds with a().
 */
package unnamed;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.fragments.VideosFragment;

/** Injects one VideosFragment. */
public interface VideosFragmentSubcomponent extends xC<VideosFragment> {

  void a(VideosFragment instance);

  @Override
  default void inject(VideosFragment instance) {
    a(instance);
  }

  /** b(instance) seeds, a() builds. */
  abstract class Builder implements xC.b<VideosFragment> {
    public abstract VideosFragmentSubcomponent a();

    public abstract void b(VideosFragment instance);

    @Override
    public VideosFragmentSubcomponent create(VideosFragment instance) {
      // The fragment must be seeded before a() builds the injecting subcomponent.
      b(instance);
      return a();
    }
  }
}
