package unnamed;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.statussaver.ui.main.recentscreen.RecentPicsFragment;

/** Injects one RecentPicsFragment. */
public interface RecentPicsFragmentSubcomponent extends xC<RecentPicsFragment> {

  abstract class Builder implements xC.b<RecentPicsFragment> {
    public abstract RecentPicsFragmentSubcomponent build();

    public abstract void seedInstance(RecentPicsFragment instance);

    @Override
    public RecentPicsFragmentSubcomponent create(RecentPicsFragment instance) {
      seedInstance(instance);
      return build();
    }
  }
}
