/*
 * Declares the injector for AppSettingsActivity; its dagger.android Builder takes the activity
 * instance and builds that injector.
 */
package unnamed;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.AppSettingsActivity;

import dagger.android.AndroidInjector;

/** Injects one AppSettingsActivity. */
public interface AppSettingsActivitySubcomponent extends AndroidInjector<AppSettingsActivity> {

  abstract class Builder extends AndroidInjector.Builder<AppSettingsActivity> {
  }
}
