package unnamed;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.PlayerActivity;

/** Injects one PlayerActivity. */
public interface PlayerActivitySubcomponent extends xC<PlayerActivity> {

  abstract class Builder implements xC.b<PlayerActivity> {
    public abstract PlayerActivitySubcomponent build();

    public abstract void seedInstance(PlayerActivity instance);

    @Override
    public PlayerActivitySubcomponent create(PlayerActivity instance) {
      seedInstance(instance);
      return build();
    }
  }
}
