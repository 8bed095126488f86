/*
 * Static setters that put an ImageRepository and a RecentImageListAdapter into RecentPicsFragment,
 * picked by the value's type; the class is never instantiated.
 */
package unnamed;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.statussaver.ui.main.recentscreen.RecentPicsFragment;
import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.statussaver.ui.main.recentscreen.RecentImageListAdapter;

/** Writes the injected members of RecentPicsFragment. */
public final class RecentPicsFragmentInjector implements InstanceInjector<RecentPicsFragment> {
  private RecentPicsFragmentInjector() {
  }

  /**
   * Each setter writes one field directly, so the two can run in either order.
   */
  public static void inject(RecentPicsFragment instance, ImageRepository value) {
    instance.repository = value;
  }

  public static void inject(RecentPicsFragment instance, RecentImageListAdapter value) {
    instance.adapter = value;
  }
}
