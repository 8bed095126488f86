/*
 * Declares the dagger.android injector for BaseFragment, built from the fragment instance.
 */
package unnamed;

import dagger.android.AndroidInjector;

/** Injects one BaseFragment. */
public interface BaseFragmentSubcomponent extends AndroidInjector<BaseFragment> {

  abstract class Builder extends AndroidInjector.Builder<BaseFragment> {
  }
}
