/*
 * Dagger Android subcomponent for PinFragment, whose abstract AndroidInjector.Builder yields the
 * injector for a fragment's members.
 */
package unnamed;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.vault.activity.PinFragment;

import dagger.android.AndroidInjector;

/** Injects one PinFragment. */
public interface PinFragmentSubcomponent extends AndroidInjector<PinFragment> {

  abstract class Builder extends AndroidInjector.Builder<PinFragment> {
  }
}
