/*
 * Gives PickerActivity an inject method that forwards to a, and a Builder whose create passes the
 * activity to b and then returns what a gives.
 */
package unnamed;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.vault.activity.PickerActivity;

/** Injects one PickerActivity. */
public interface PickerActivitySubcomponent extends xC<PickerActivity> {

  void a(PickerActivity instance);

  @Override
  default void inject(PickerActivity instance) {
    a(instance);
  }

  /** b(instance) seeds, a() builds. */
  abstract class Builder implements xC.b<PickerActivity> {
    public abstract PickerActivitySubcomponent a();

    public abstract void b(PickerActivity instance);

    @Override
    public PickerActivitySubcomponent create(PickerActivity instance) {
      // b runs first, then a; create adds nothing of its own.
      b(instance);
      return a();
    }
  }
}
