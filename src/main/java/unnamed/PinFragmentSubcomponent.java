/*
 * Lets a PinFragment be injected: inject hands the fragment to a, and Builder.create gives it to b
 * before returning the result of a.
 */
package unnamed;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.vault.activity.PinFragment;

/** Injects one PinFragment. */
public interface PinFragmentSubcomponent extends xC<PinFragment> {

  void a(PinFragment instance);

  @Override
  default void inject(PinFragment instance) {
    a(instance);
  }

  /** b(instance) seeds, a() builds. */
  abstract class Builder implements xC.b<PinFragment> {
    public abstract PinFragmentSubcomponent a();

    public abstract void b(PinFragment instance);

    /**
     * Calls b then a in that order, returning a's result.
     */
    @Override
    public PinFragmentSubcomponent create(PinFragment instance) {
      b(instance);
      return a();
    }
  }
}
