/*
 * Dagger Android subcomponent for ShareViaActivity, whose nested abstract AndroidInjector.Builder
 * creates the injector for an activity's members.
 */
package unnamed;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.vault.activity.ShareViaActivity;

import dagger.android.AndroidInjector;

/** Injects one ShareViaActivity. */
public interface ShareViaActivitySubcomponent extends AndroidInjector<ShareViaActivity> {

  abstract class Builder extends AndroidInjector.Builder<ShareViaActivity> {
  }
}
