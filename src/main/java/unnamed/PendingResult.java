package unnamed;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.ResultTransform;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.TransformedResult;

import java.util.concurrent.TimeUnit;

/**
 * Result of an asynchronous request, read either by blocking with await or through a callback.
 * Subclasses must implement the abstract methods. addStatusListener, zal and then throw
 * UnsupportedOperationException unless overridden, so callers relying on them need a subclass that
 * provides them.
 */
public abstract class PendingResult<R extends Result> {

  /**
   * Blocks until the request is completed.
   *
   * @return The result of the request.
   */
  public abstract R await();

  /**
   * Blocks until the request is completed or the given time elapses.
   *
   * @param time Duration to block.
   * @param units Time units for <code>time</code>.
   * @return The result of the request.
   */
  public abstract R await(long time, TimeUnit units);

  /**
   * Cancels the request.
   */
  public abstract void cancel();

  /**
   * Returns true if the request has been canceled, false otherwise.
   */
  public abstract boolean isCanceled();

  /**
   * Sets the result callback that will be called when the {@link PendingResult} is complete.
   */
  public abstract void setResultCallback(ResultCallback<? super R> callback);

  /**
   * Sets the result callback, waiting at most the given time for the {@link PendingResult}.
   *
   * @param callback The result callback that will be called.
   * @param time The duration to wait for the {@link PendingResult}.
   * @param units The units of time that {@code time} is specified in.
   */
  public abstract void setResultCallback(ResultCallback<? super R> callback, long time,
      TimeUnit units);

  /**
   * Not supported by this base class.
   *
   * @param listener A listener to listen for status changes.
   */
  public void addStatusListener(StatusListener listener) {
    throw new UnsupportedOperationException();
  }

  /**
   * Not supported by this base class.
   */
  public Integer zal() {
    throw new UnsupportedOperationException();
  }

  /**
   * Not supported by this base class.
   *
   * @param transform The transformation callback.
   */
  public <S extends Result> TransformedResult<S>  then(
      ResultTransform<? super R, ? extends S> transform) {
    throw new UnsupportedOperationException();
  }

  /**
   * Listener that receives a {@link Status}.
   */
  public interface StatusListener {
    void onComplete(Status status);
  }
}
