/*
 * Injection subcomponent for AppSettingsActivity. inject forwards to a, and Builder.create first
 * hands the instance to b and then builds with a, so b always runs before a.
 */
package unnamed;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.AppSettingsActivity;

/** Injects one AppSettingsActivity. */
public interface AppSettingsActivitySubcomponent extends xC<AppSettingsActivity> {

  void a(AppSettingsActivity instance);

  @Override
  default void inject(AppSettingsActivity instance) {
    a(instance);
  }

  /** b(instance) seeds, a() builds. */
  abstract class Builder implements xC.b<AppSettingsActivity> {
    public abstract AppSettingsActivitySubcomponent a();

    public abstract void b(AppSettingsActivity instance);

    @Override
    public AppSettingsActivitySubcomponent create(AppSettingsActivity instance) {
      b(instance);
      return a();
    }
  }
}
