/*
 * ViewModelProvider subclass with a short name. a(Class) returns get's ViewModel from the owner's
 * store, created through the given factory when it is absent.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

/** androidx.lifecycle.ViewModelProvider: a(Class) = get; a = Factory. */
public class L4 extends ViewModelProvider {

  public L4(ViewModelStoreOwner owner, ViewModelProvider.Factory factory) {
    super(owner, factory);
  }

  public <T extends ViewModel> T a(Class<T> modelClass) {
    return get(modelClass);
  }

  public interface a extends ViewModelProvider.Factory {
  }
}
