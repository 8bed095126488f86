package unnamed;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.statussaver.ui.main.MainActivity;

/** Injects one MainActivity. */
public interface MainActivitySubcomponent extends xC<MainActivity> {

  abstract class Builder implements xC.b<MainActivity> {
    public abstract MainActivitySubcomponent build();

    public abstract void seedInstance(MainActivity instance);

    @Override
    public MainActivitySubcomponent create(MainActivity instance) {
      seedInstance(instance);
      return build();
    }
  }
}
