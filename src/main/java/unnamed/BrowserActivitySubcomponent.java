package unnamed;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.FB_sas_BrowserActivity;

import dagger.android.AndroidInjector;

/** Injects one FB_sas_BrowserActivity. */
public interface BrowserActivitySubcomponent extends AndroidInjector<FB_sas_BrowserActivity> {

  abstract class Builder implements AndroidInjector.Factory<FB_sas_BrowserActivity> {
    public abstract BrowserActivitySubcomponent build();

    public abstract void seedInstance(FB_sas_BrowserActivity instance);

    @Override
    public BrowserActivitySubcomponent create(FB_sas_BrowserActivity instance) {
      seedInstance(instance);
      return build();
    }
  }
}
