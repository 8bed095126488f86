package unnamed;

import dagger.android.AndroidInjector;

/** dagger.android.AndroidInjector; b is its Factory. */
public interface xC<T> extends AndroidInjector<T> {

  interface b<T> extends AndroidInjector.Factory<T> {
  }
}
