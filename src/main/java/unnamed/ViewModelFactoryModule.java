/*
 * Provider of ViewModelFactory that wraps a provider of the class-to-provider map.
 */
package unnamed;

import java.util.Map;

/** Factory for ViewModelFactory. */
public final class ViewModelFactoryModule implements HE<ViewModelFactory> {
  private final HE<Map<Class<? extends K4>, HE<K4>>> creators;

  private ViewModelFactoryModule(HE<Map<Class<? extends K4>, HE<K4>>> creators) {
    this.creators = creators;
  }

  public static ViewModelFactoryModule create(HE<Map<Class<? extends K4>, HE<K4>>> creators) {
    return new ViewModelFactoryModule(creators);
  }

  @Override
  public ViewModelFactory get() {
    // The map is fetched again on each call, and each call returns a new factory.
    return new ViewModelFactory(creators.get());
  }
}
