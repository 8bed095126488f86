package unnamed;

import androidx.lifecycle.Observer;

/**
 * Observer of the search screen's live suggestion results.
 */
public interface DataObserver<T> extends Observer<T> {
}
