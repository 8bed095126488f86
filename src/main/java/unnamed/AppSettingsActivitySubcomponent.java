package unnamed;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.AppSettingsActivity;

/** Injects one AppSettingsActivity. */
public interface AppSettingsActivitySubcomponent extends xC<AppSettingsActivity> {

  abstract class Builder implements xC.b<AppSettingsActivity> {
    public abstract AppSettingsActivitySubcomponent build();

    public abstract void seedInstance(AppSettingsActivity instance);

    @Override
    public AppSettingsActivitySubcomponent create(AppSettingsActivity instance) {
      seedInstance(instance);
      return build();
    }
  }
}
