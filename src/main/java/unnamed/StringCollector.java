package unnamed;

import androidx.lifecycle.MutableLiveData;

/**
 * LiveData filled from worker threads: each value is posted to the main thread.
 */
public class StringCollector<T> extends MutableLiveData<T> {

    public void setResult(T value) {
        postValue(value);
    }

    public void add(T value) {
        postValue(value);
    }
}
