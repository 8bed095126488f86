package unnamed;

import dagger.android.AndroidInjector;

/** Injects one PrefsFragment. */
public interface PrefsFragmentSubcomponent extends AndroidInjector<PrefsFragment> {

  abstract class Builder implements AndroidInjector.Factory<PrefsFragment> {
    public abstract PrefsFragmentSubcomponent build();

    public abstract void seedInstance(PrefsFragment instance);

    @Override
    public PrefsFragmentSubcomponent create(PrefsFragment instance) {
      seedInstance(instance);
      return build();
    }
  }
}
