package unnamed;

import androidx.lifecycle.ViewModel;

/** androidx.lifecycle.ViewModel under its short name. */
public abstract class K4 extends ViewModel {
}
