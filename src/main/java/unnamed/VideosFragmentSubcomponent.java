/*
 * Gives VideosFragment an injector through the AndroidInjector contract of dagger-android.
 */
package unnamed;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.fragments.VideosFragment;

import dagger.android.AndroidInjector;

/** Injects one VideosFragment. */
public interface VideosFragmentSubcomponent extends AndroidInjector<VideosFragment> {

  /**
   * Its inherited create method seeds the fragment instance first, then calls build.
   */
  abstract class Builder extends AndroidInjector.Builder<VideosFragment> {
  }
}
