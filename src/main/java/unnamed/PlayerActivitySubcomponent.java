package unnamed;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.PlayerActivity;

import dagger.android.AndroidInjector;

/** Injects one PlayerActivity. */
public interface PlayerActivitySubcomponent extends AndroidInjector<PlayerActivity> {

  abstract class Builder implements AndroidInjector.Factory<PlayerActivity> {
    public abstract PlayerActivitySubcomponent build();

    public abstract void seedInstance(PlayerActivity instance);

    @Override
    public PlayerActivitySubcomponent create(PlayerActivity instance) {
      seedInstance(instance);
      return build();
    }
  }
}
