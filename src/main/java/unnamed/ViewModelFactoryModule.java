package unnamed;

import androidx.lifecycle.ViewModel;

import java.util.Map;

/** Factory for ViewModelFactory. */
public final class ViewModelFactoryModule implements HE<ViewModelFactory> {
  private final HE<Map<Class<? extends ViewModel>, HE<ViewModel>>> creators;

  private ViewModelFactoryModule(HE<Map<Class<? extends ViewModel>, HE<ViewModel>>> creators) {
    this.creators = creators;
  }

  public static ViewModelFactoryModule create(HE<Map<Class<? extends ViewModel>, HE<ViewModel>>> creators) {
    return new ViewModelFactoryModule(creators);
  }

  @Override
  public ViewModelFactory get() {
    return new ViewModelFactory(creators.get());
  }
}
