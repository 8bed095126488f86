/*
 * Dagger Android subcomponent for SearchFragment, whose abstract AndroidInjector.Builder yields
 * the injector for a fragment's members.
 */
package unnamed;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.fragments.SearchFragment;

import dagger.android.AndroidInjector;

/** Injects one SearchFragment. */
public interface SearchFragmentSubcomponent extends AndroidInjector<SearchFragment> {

  abstract class Builder extends AndroidInjector.Builder<SearchFragment> {
  }
}
