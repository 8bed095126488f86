package unnamed;

import androidx.lifecycle.MutableLiveData;

/** App-wide event channel: post(event) from any thread, observers get it on the main thread. */
public class EventSink extends MutableLiveData<Object> {

  public void post(Object event) {
    postValue(event);
  }
}
