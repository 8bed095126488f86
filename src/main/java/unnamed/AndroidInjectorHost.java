package unnamed;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

/** An activity or fragment that hands out the injector for the fragments it holds. */
public interface AndroidInjectorHost {
  DispatchingAndroidInjector<Fragment> supportFragmentInjector();
}
