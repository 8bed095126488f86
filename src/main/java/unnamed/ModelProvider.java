package unnamed;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

/** androidx.lifecycle.ViewModelProvider under another name (ModelProvider.Factory is its Factory). */
public class ModelProvider extends ViewModelProvider {

  public ModelProvider(ViewModelStoreOwner owner, ViewModelProvider.Factory factory) {
    super(owner, factory);
  }
}
