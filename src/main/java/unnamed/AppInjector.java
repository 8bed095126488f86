package unnamed;

import androidx.fragment.app.Fragment;

/** Fragment injection (EC.b) under another name. */
public final class AppInjector {
  private AppInjector() {
  }

  public static void inject(Fragment fragment) {
    EC.b(fragment);
  }
}
