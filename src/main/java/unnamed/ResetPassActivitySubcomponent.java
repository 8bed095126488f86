/*
 * Gives ResetPassActivity an inject method that forwards to a, and a nested Builder whose create
 * hands the activity to b and then returns the subcomponent from a.
 */
package unnamed;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.vault.activity.ResetPassActivity;

/** Injects one ResetPassActivity. */
public interface ResetPassActivitySubcomponent extends xC<ResetPassActivity> {

  void a(ResetPassActivity instance);

  @Override
  default void inject(ResetPassActivity instance) {
    a(instance);
  }

  /** b(instance) seeds, a() builds. */
  abstract class Builder implements xC.b<ResetPassActivity> {
    public abstract ResetPassActivitySubcomponent a();

    public abstract void b(ResetPassActivity instance);

    /**
     * Order is fixed: b with the activity first, then a, whose result is returned.
     */
    @Override
    public ResetPassActivitySubcomponent create(ResetPassActivity instance) {
      b(instance);
      return a();
    }
  }
}
