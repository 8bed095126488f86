package unnamed;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;

import java.util.Map;
import javax.inject.Provider;

/** Builds a dagger.android.DispatchingAndroidInjector from the class-keyed and string-keyed maps. */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class yC {
  private yC() {
  }

  public static <T> DispatchingAndroidInjector<T> a(
      Map<Class<?>, Provider<AndroidInjector.Factory<?>>> classKeys, Map stringKeys, Map unused1, Map unused2) {
    return DispatchingAndroidInjector_Factory.newInstance((Map) classKeys, stringKeys);
  }
}
