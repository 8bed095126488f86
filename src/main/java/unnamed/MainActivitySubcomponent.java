package unnamed;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.statussaver.ui.main.MainActivity;

import dagger.android.AndroidInjector;

/** Injects one MainActivity. */
public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {

  abstract class Builder implements AndroidInjector.Factory<MainActivity> {
    public abstract MainActivitySubcomponent build();

    public abstract void seedInstance(MainActivity instance);

    @Override
    public MainActivitySubcomponent create(MainActivity instance) {
      seedInstance(instance);
      return build();
    }
  }
}
