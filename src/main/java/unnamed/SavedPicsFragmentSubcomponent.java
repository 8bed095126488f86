/*
 * Dagger Android subcomponent for SavedPicsFragment, whose nested abstract AndroidInjector.Builder
 * creates the injector that fills a fragment's members.
 */
package unnamed;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.statussaver.ui.main.saved.SavedPicsFragment;

import dagger.android.AndroidInjector;

/** Injects one SavedPicsFragment. */
public interface SavedPicsFragmentSubcomponent extends AndroidInjector<SavedPicsFragment> {

  abstract class Builder extends AndroidInjector.Builder<SavedPicsFragment> {
  }
}
