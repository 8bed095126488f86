/*
 * Dagger Android subcomponent for PickerActivity, whose nested abstract AndroidInjector.Builder
 * creates the injector that fills an activity's members.
 */
package unnamed;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.vault.activity.PickerActivity;

import dagger.android.AndroidInjector;

/** Injects one PickerActivity. */
public interface PickerActivitySubcomponent extends AndroidInjector<PickerActivity> {

  abstract class Builder extends AndroidInjector.Builder<PickerActivity> {
  }
}
