/*
 * Dagger Android subcomponent for PlayerActivity, whose abstract AndroidInjector.Builder yields
 * the member injector for that activity.
 */
package unnamed;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.PlayerActivity;

import dagger.android.AndroidInjector;

/** Injects one PlayerActivity. */
public interface PlayerActivitySubcomponent extends AndroidInjector<PlayerActivity> {

  abstract class Builder extends AndroidInjector.Builder<PlayerActivity> {
  }
}
