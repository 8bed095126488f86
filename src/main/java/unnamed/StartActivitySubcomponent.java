package unnamed;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.StartActivityFBsas;

import dagger.android.AndroidInjector;

/** Injects one StartActivityFBsas. */
public interface StartActivitySubcomponent extends AndroidInjector<StartActivityFBsas> {

  abstract class Builder implements AndroidInjector.Factory<StartActivityFBsas> {
    public abstract StartActivitySubcomponent build();

    public abstract void seedInstance(StartActivityFBsas instance);

    @Override
    public StartActivitySubcomponent create(StartActivityFBsas instance) {
      seedInstance(instance);
      return build();
    }
  }
}
