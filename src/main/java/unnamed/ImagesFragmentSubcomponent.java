/*
 * Injection contract for one ImagesFragment. inject forwards to a. Builder.create seeds the
 * fragment through b and then calls a, so the instance is set before the subcomponent is built.
 */
package unnamed;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.vault.fragment.ImagesFragment;

/** Injects one ImagesFragment. */
public interface ImagesFragmentSubcomponent extends xC<ImagesFragment> {

  void a(ImagesFragment instance);

  @Override
  default void inject(ImagesFragment instance) {
    a(instance);
  }

  /** b(instance) seeds, a() builds. */
  abstract class Builder implements xC.b<ImagesFragment> {
    public abstract ImagesFragmentSubcomponent a();

    public abstract void b(ImagesFragment instance);

    @Override
    public ImagesFragmentSubcomponent create(ImagesFragment instance) {
      b(instance);
      return a();
    }
  }
}
