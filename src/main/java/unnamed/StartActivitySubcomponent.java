/*
 * Dagger Android subcomponent for StartActivityFBsas, whose nested abstract
 * AndroidInjector.Builder creates the injector for an activity's members.
 */
package unnamed;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.StartActivityFBsas;

import dagger.android.AndroidInjector;

/** Injects one StartActivityFBsas. */
public interface StartActivitySubcomponent extends AndroidInjector<StartActivityFBsas> {

  abstract class Builder extends AndroidInjector.Builder<StartActivityFBsas> {
  }
}
