/*
 * Provider that builds a new ViewModelFactory on every get(), reading the class-to-provider map
 * from its own provider each time.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import java.util.Map;
import javax.inject.Provider;

/** Factory for ViewModelFactory. */
public final class ViewModelFactoryModule implements Provider<ViewModelFactory> {
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creators;

  private ViewModelFactoryModule(Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creators) {
    this.creators = creators;
  }

  public static ViewModelFactoryModule create(Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creators) {
    return new ViewModelFactoryModule(creators);
  }

  @Override
  public ViewModelFactory get() {
    return new ViewModelFactory(creators.get());
  }
}
