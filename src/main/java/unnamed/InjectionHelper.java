package unnamed;

import androidx.fragment.app.Fragment;

/** Fragment injection (EC.b) under another name. */
public final class InjectionHelper {
  private InjectionHelper() {
  }

  public static void inject(Fragment fragment) {
    EC.b(fragment);
  }
}
