package unnamed;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/** dagger.internal.InstanceFactory: a provider of a value already at hand. */
public final class JC {
  private JC() {
  }

  public static <T> Provider<T> a(T instance) {
    Factory<T> factory = InstanceFactory.create(instance);
    return factory::get;
  }
}
