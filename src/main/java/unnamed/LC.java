package unnamed;

import dagger.internal.MapProviderFactory;

import java.util.Map;
import javax.inject.Provider;

/** dagger.internal.MapProviderFactory: a(n) gives a builder b; b.a(k, provider) puts, b.a() builds. */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class LC {
  private LC() {
  }

  public static b a(int size) {
    return new b(size);
  }

  public static final class b {
    private final MapProviderFactory.Builder<Object, Object> builder;

    private b(int size) {
      this.builder = MapProviderFactory.builder(size);
    }

    public b a(Object key, Provider<?> provider) {
      builder.put(key, (Provider) provider);
      return this;
    }

    public <K, V> Provider<Map<K, Provider<V>>> a() {
      MapProviderFactory<Object, Object> factory = builder.build();
      return () -> (Map) factory.get();
    }
  }
}
