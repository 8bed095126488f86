/*
 * Four static setters, one for each injected member of BaseFragment, and each copies its argument
 * straight into the public field. Java picks the overload by parameter type alone, so no two of
 * these setters can take the same type.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

import java.util.concurrent.Executor;

/** Writes the injected members of BaseFragment. */
public final class BaseFragmentInjector implements InstanceInjector<BaseFragment> {
  private BaseFragmentInjector() {
  }

  public static void inject(BaseFragment instance, DispatchingAndroidInjector<Fragment> androidInjector) {
    instance.androidInjector = androidInjector;
  }

  public static void inject(BaseFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void inject(BaseFragment instance, Executor executor) {
    instance.executor = executor;
  }

  public static void inject(BaseFragment instance, DownloadDao downloadDao) {
    instance.downloadDao = downloadDao;
  }
}
