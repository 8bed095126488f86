/*
 * Creates view models from a class-to-provider map. An exact key is tried first, then the first
 * key that is a subclass of the requested class, and otherwise an IllegalArgumentException is
 * thrown.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;
import javax.inject.Provider;

/** Builds each view model from the provider mapped to its class. */
@SuppressWarnings("unchecked")
public class ViewModelFactory implements ViewModelProvider.Factory {
  private final Map<Class<? extends ViewModel>, Provider<ViewModel>> creators;

  public ViewModelFactory(Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
    this.creators = creators;
  }

  @Override
  public <T extends ViewModel> T create(Class<T> modelClass) {
    Provider<ViewModel> creator = creators.get(modelClass);
    if (creator == null) {
      // Map iteration order decides which subclass wins when several match, so asking for
      // ViewModel.class gets whichever entry comes first.
      for (Map.Entry<Class<? extends ViewModel>, Provider<ViewModel>> entry : creators.entrySet()) {
        if (modelClass.isAssignableFrom(entry.getKey())) {
          creator = entry.getValue();
          break;
        }
      }
    }
    if (creator == null) {
      throw new IllegalArgumentException("unknown model class " + modelClass);
    }
    // Unchecked cast: the provider stored under a key must return an instance of that class.
    return (T) creator.get();
  }
}
