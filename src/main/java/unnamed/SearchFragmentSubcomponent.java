package unnamed;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.fragments.SearchFragment;

/** Injects one SearchFragment. */
public interface SearchFragmentSubcomponent extends xC<SearchFragment> {

  abstract class Builder implements xC.b<SearchFragment> {
    public abstract SearchFragmentSubcomponent build();

    public abstract void seedInstance(SearchFragment instance);

    @Override
    public SearchFragmentSubcomponent create(SearchFragment instance) {
      seedInstance(instance);
      return build();
    }
  }
}
