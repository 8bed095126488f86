/*
 * Returns its argument unchanged, or throws a NullPointerException from checkNotNull when it is
 * null.
 */
package unnamed;

import dagger.internal.Preconditions;

/** dagger.internal.Preconditions.checkNotNull. */
public final class MC {
  private MC() {
  }

  public static <T> T a(T reference) {
    return Preconditions.checkNotNull(reference);
  }
}
