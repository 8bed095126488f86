/*
 * Gives MultiPickerActivity an inject method that only forwards to a, and a nested Builder whose
 * create turns one activity into a subcomponent by calling b and then a.
 */
package unnamed;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.vault.activity.MultiPickerActivity;

/** Injects one MultiPickerActivity. */
public interface MultiPickerActivitySubcomponent extends xC<MultiPickerActivity> {

  void a(MultiPickerActivity instance);

  @Override
  default void inject(MultiPickerActivity instance) {
    a(instance);
  }

  /** b(instance) seeds, a() builds. */
  abstract class Builder implements xC.b<MultiPickerActivity> {
    public abstract MultiPickerActivitySubcomponent a();

    public abstract void b(MultiPickerActivity instance);

    /**
     * b receives the activity first; only then is a called, and its result is returned unchanged.
     */
    @Override
    public MultiPickerActivitySubcomponent create(MultiPickerActivity instance) {
      b(instance);
      return a();
    }
  }
}
