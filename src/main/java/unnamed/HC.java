package unnamed;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/** dagger.internal.DoubleCheck: a provider that builds its value once. */
public final class HC {
  private HC() {
  }

  public static <T> Provider<T> a(Provider<T> delegate) {
    Provider<T> provider = DoubleCheck.provider(delegate);
    return provider::get;
  }
}
