package unnamed;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.statussaver.ui.main.saved.SavedPicsFragment;

import dagger.android.AndroidInjector;

/** Injects one SavedPicsFragment. */
public interface SavedPicsFragmentSubcomponent extends AndroidInjector<SavedPicsFragment> {

  abstract class Builder implements AndroidInjector.Factory<SavedPicsFragment> {
    public abstract SavedPicsFragmentSubcomponent build();

    public abstract void seedInstance(SavedPicsFragment instance);

    @Override
    public SavedPicsFragmentSubcomponent create(SavedPicsFragment instance) {
      seedInstance(instance);
      return build();
    }
  }
}
