/*
 * Declares the injector for MultiPickerActivity; its Builder takes the activity instance and
 * builds the injector that fills its members.
 */
package unnamed;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.vault.activity.MultiPickerActivity;

import dagger.android.AndroidInjector;

/** Injects one MultiPickerActivity. */
public interface MultiPickerActivitySubcomponent extends AndroidInjector<MultiPickerActivity> {

  abstract class Builder extends AndroidInjector.Builder<MultiPickerActivity> {
  }
}
