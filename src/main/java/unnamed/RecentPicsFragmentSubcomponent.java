package unnamed;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.statussaver.ui.main.recentscreen.RecentPicsFragment;

import dagger.android.AndroidInjector;

/** Injects one RecentPicsFragment. */
public interface RecentPicsFragmentSubcomponent extends AndroidInjector<RecentPicsFragment> {

  abstract class Builder implements AndroidInjector.Factory<RecentPicsFragment> {
    public abstract RecentPicsFragmentSubcomponent build();

    public abstract void seedInstance(RecentPicsFragment instance);

    @Override
    public RecentPicsFragmentSubcomponent create(RecentPicsFragment instance) {
      seedInstance(instance);
      return build();
    }
  }
}
