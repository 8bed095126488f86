package unnamed;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.fragments.SearchFragment;

import dagger.android.AndroidInjector;

/** Injects one SearchFragment. */
public interface SearchFragmentSubcomponent extends AndroidInjector<SearchFragment> {

  abstract class Builder implements AndroidInjector.Factory<SearchFragment> {
    public abstract SearchFragmentSubcomponent build();

    public abstract void seedInstance(SearchFragment instance);

    @Override
    public SearchFragmentSubcomponent create(SearchFragment instance) {
      seedInstance(instance);
      return build();
    }
  }
}
