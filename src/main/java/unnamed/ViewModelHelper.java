package unnamed;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

/** androidx.lifecycle.ViewModelProvider under another name (ViewModelHelper.Factory is its Factory). */
public class ViewModelHelper extends ViewModelProvider {

  public ViewModelHelper(ViewModelStoreOwner owner, ViewModelProvider.Factory factory) {
    super(owner, factory);
  }
}
