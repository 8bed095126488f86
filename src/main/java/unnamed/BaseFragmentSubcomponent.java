package unnamed;

import dagger.android.AndroidInjector;

/** Injects one BaseFragment. */
public interface BaseFragmentSubcomponent extends AndroidInjector<BaseFragment> {

  abstract class Builder implements AndroidInjector.Factory<BaseFragment> {
    public abstract BaseFragmentSubcomponent build();

    public abstract void seedInstance(BaseFragment instance);

    @Override
    public BaseFragmentSubcomponent create(BaseFragment instance) {
      seedInstance(instance);
      return build();
    }
  }
}
