package unnamed;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.statussaver.ui.main.saved.SavedPicsFragment;

/** Injects one SavedPicsFragment. */
public interface SavedPicsFragmentSubcomponent extends xC<SavedPicsFragment> {

  abstract class Builder implements xC.b<SavedPicsFragment> {
    public abstract SavedPicsFragmentSubcomponent build();

    public abstract void seedInstance(SavedPicsFragment instance);

    @Override
    public SavedPicsFragmentSubcomponent create(SavedPicsFragment instance) {
      seedInstance(instance);
      return build();
    }
  }
}
