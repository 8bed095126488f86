/*
 * Lets implementers write a(T); LiveData's onChanged forwards each value to it.
 */
package unnamed;

import androidx.lifecycle.Observer;

/** androidx.lifecycle.Observer: a(T) = onChanged. */
public interface G4<T> extends Observer<T> {

  void a(T t);

  @Override
  default void onChanged(T t) {
    a(t);
  }
}
