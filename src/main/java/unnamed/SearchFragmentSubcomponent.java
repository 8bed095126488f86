/*
 * Gives SearchFragment an inject method that forwards to a, and a Builder whose create hands the
 * fragment to b and then returns what a builds.
 */
package unnamed;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.fragments.SearchFragment;

/** Injects one SearchFragment. */
public interface SearchFragmentSubcomponent extends xC<SearchFragment> {

  void a(SearchFragment instance);

  @Override
  default void inject(SearchFragment instance) {
    a(instance);
  }

  /** b(instance) seeds, a() builds. */
  abstract class Builder implements xC.b<SearchFragment> {
    public abstract SearchFragmentSubcomponent a();

    public abstract void b(SearchFragment instance);

    /**
     * b receives the fragment before a is called.
     */
    @Override
    public SearchFragmentSubcomponent create(SearchFragment instance) {
      b(instance);
      return a();
    }
  }
}
