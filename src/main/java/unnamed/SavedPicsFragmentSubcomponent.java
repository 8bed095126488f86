/*
 * Gives SavedPicsFragment an inject method that forwards to a, and a nested Builder whose create
 * passes the fragment to b and then returns the subcomponent built by a.
 */
package unnamed;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.statussaver.ui.main.saved.SavedPicsFragment;

/** Injects one SavedPicsFragment. */
public interface SavedPicsFragmentSubcomponent extends xC<SavedPicsFragment> {

  void a(SavedPicsFragment instance);

  @Override
  default void inject(SavedPicsFragment instance) {
    a(instance);
  }

  /** b(instance) seeds, a() builds. */
  abstract class Builder implements xC.b<SavedPicsFragment> {
    public abstract SavedPicsFragmentSubcomponent a();

    public abstract void b(SavedPicsFragment instance);

    /**
     * b always runs before a here; create returns a's result as is.
     */
    @Override
    public SavedPicsFragmentSubcomponent create(SavedPicsFragment instance) {
      b(instance);
      return a();
    }
  }
}
