/*
 * Dagger Android subcomponent whose abstract AndroidInjector.Builder yields the member injector
 * for PrefsFragment.
 */
package unnamed;

import dagger.android.AndroidInjector;

/** Injects one PrefsFragment. */
public interface PrefsFragmentSubcomponent extends AndroidInjector<PrefsFragment> {

  abstract class Builder extends AndroidInjector.Builder<PrefsFragment> {
  }
}
