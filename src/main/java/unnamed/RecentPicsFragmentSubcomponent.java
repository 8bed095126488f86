/*
 * Gives RecentPicsFragment an inject method that only forwards to a, and a nested Builder whose
 * create turns one fragment into a subcomponent by calling b and then a.
 */
package unnamed;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.statussaver.ui.main.recentscreen.RecentPicsFragment;

/** Injects one RecentPicsFragment. */
public interface RecentPicsFragmentSubcomponent extends xC<RecentPicsFragment> {

  void a(RecentPicsFragment instance);

  @Override
  default void inject(RecentPicsFragment instance) {
    a(instance);
  }

  /** b(instance) seeds, a() builds. */
  abstract class Builder implements xC.b<RecentPicsFragment> {
    public abstract RecentPicsFragmentSubcomponent a();

    public abstract void b(RecentPicsFragment instance);

    /**
     * The fragment reaches b before a is called; a's result is returned unchanged.
     */
    @Override
    public RecentPicsFragmentSubcomponent create(RecentPicsFragment instance) {
      b(instance);
      return a();
    }
  }
}
