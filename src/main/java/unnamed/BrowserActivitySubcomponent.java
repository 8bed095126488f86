/*
 * Declares the injector for FB_sas_BrowserActivity; its Builder takes the activity instance and
 * builds the injector that fills its members.
 */
package unnamed;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.FB_sas_BrowserActivity;

import dagger.android.AndroidInjector;

/** Injects one FB_sas_BrowserActivity. */
public interface BrowserActivitySubcomponent extends AndroidInjector<FB_sas_BrowserActivity> {

  abstract class Builder extends AndroidInjector.Builder<FB_sas_BrowserActivity> {
  }
}
