/*
 * Dagger Android subcomponent for ResetPassActivity, whose nested abstract AndroidInjector.Builder
 * creates the injector for an activity's members.
 */
package unnamed;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.vault.activity.ResetPassActivity;

import dagger.android.AndroidInjector;

/** Injects one ResetPassActivity. */
public interface ResetPassActivitySubcomponent extends AndroidInjector<ResetPassActivity> {

  abstract class Builder extends AndroidInjector.Builder<ResetPassActivity> {
  }
}
