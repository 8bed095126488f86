/*
 * Dagger Android subcomponent for RecentPicsFragment, whose nested abstract
 * AndroidInjector.Builder creates the injector that fills a fragment's members.
 */
package unnamed;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.statussaver.ui.main.recentscreen.RecentPicsFragment;

import dagger.android.AndroidInjector;

/** Injects one RecentPicsFragment. */
public interface RecentPicsFragmentSubcomponent extends AndroidInjector<RecentPicsFragment> {

  abstract class Builder extends AndroidInjector.Builder<RecentPicsFragment> {
  }
}
