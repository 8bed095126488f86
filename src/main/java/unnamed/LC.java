/*
 * Wraps Dagger's MapProviderFactory. a(size) returns a builder b, b.a(key, provider) adds entries,
 * and b.a() returns a provider of the map of those providers.
 */
package unnamed;

import dagger.internal.MapProviderFactory;

import java.util.Map;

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

    public b a(Object key, HE<?> provider) {
      builder.put(key, (HE) provider);
      return this;
    }

    public <K, V> HE<Map<K, HE<V>>> a() {
      MapProviderFactory<Object, Object> factory = builder.build();
      // The lambda casts the factory's map to the caller's key and value types at each get.
      // Nothing checks that the keys and providers put in match those types.
      return () -> (Map) factory.get();
    }
  }
}
