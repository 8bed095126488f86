/*
 * Static setters that write the view model factory and the file actions into a VideosFragment.
 */
package unnamed;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.fragments.VideosFragment;

/** Writes the injected members of VideosFragment. */
public final class VideosFragmentInjector implements InstanceInjector<VideosFragment> {
  private VideosFragmentInjector() {
  }

  public static void inject(VideosFragment instance, ViewModelFactory value) {
    instance.viewModelFactory = value;
  }

  public static void inject(VideosFragment instance, FileActions value) {
    instance.fileActions = value;
  }
}
