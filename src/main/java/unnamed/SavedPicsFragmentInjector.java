/*
 * Static setters that place an ImageRepository and a SavedImageListAdapter into SavedPicsFragment,
 * chosen by the value's type; the class is never instantiated.
 */
package unnamed;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.statussaver.ui.main.saved.SavedPicsFragment;
import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.statussaver.ui.main.saved.SavedImageListAdapter;

/** Writes the injected members of SavedPicsFragment. */
public final class SavedPicsFragmentInjector implements InstanceInjector<SavedPicsFragment> {
  private SavedPicsFragmentInjector() {
  }

  public static void inject(SavedPicsFragment instance, ImageRepository value) {
    instance.repository = value;
  }

  /**
   * Plain assignment, so a second call replaces the adapter set before.
   */
  public static void inject(SavedPicsFragment instance, SavedImageListAdapter value) {
    instance.adapter = value;
  }
}
