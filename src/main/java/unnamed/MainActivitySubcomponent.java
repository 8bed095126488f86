/*
 * Declares the injector for MainActivity; its Builder takes the activity instance and builds that
 * injector.
 */
package unnamed;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.statussaver.ui.main.MainActivity;

import dagger.android.AndroidInjector;

/** Injects one MainActivity. */
public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {

  abstract class Builder extends AndroidInjector.Builder<MainActivity> {
  }
}
