package unnamed;

import dagger.internal.MapBuilder;

import java.util.Map;

/** dagger.internal.MapBuilder: a(n) new builder, a(k, v) put, a() the finished map. */
@SuppressWarnings("unchecked")
public final class KC {
  private final MapBuilder<Object, Object> builder;

  private KC(int size) {
    this.builder = MapBuilder.newMapBuilder(size);
  }

  public static KC a(int size) {
    return new KC(size);
  }

  public KC a(Object key, Object value) {
    builder.put(key, value);
    return this;
  }

  public <K, V> Map<K, V> a() {
    return (Map<K, V>) (Map<?, ?>) builder.build();
  }
}
