package unnamed;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.AppSettingsActivity;

import dagger.android.AndroidInjector;

/** Injects one AppSettingsActivity. */
public interface AppSettingsActivitySubcomponent extends AndroidInjector<AppSettingsActivity> {

  abstract class Builder implements AndroidInjector.Factory<AppSettingsActivity> {
    public abstract AppSettingsActivitySubcomponent build();

    public abstract void seedInstance(AppSettingsActivity instance);

    @Override
    public AppSettingsActivitySubcomponent create(AppSettingsActivity instance) {
      seedInstance(instance);
      return build();
    }
  }
}
