/*
 * Applies the owner's transform to a finished result, then posts either the new pending result
 * (message 0) or the thrown RuntimeException (message 1) to the owner's handler.
 */
package unnamed;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;

public final class PendingResultTask implements Runnable {

  public final ResultTransformer owner;
  public final Result task;

  public PendingResultTask(ResultTransformer parent, Result task) {
    owner = parent;
    this.task = task;
  }

  @Override
  public final void run() {

    try {
      BasePendingResult.transformRunning.set(true);
      PendingResult<Result> result = ResultTransformer.getTransform(owner).onSuccess(task);

      ResultTransformer.getHandler(owner).sendMessage(ResultTransformer.getHandler(owner).obtainMessage(0, result));
    } catch (RuntimeException e) {
      ResultTransformer.getHandler(owner).sendMessage(ResultTransformer.getHandler(owner).obtainMessage(1, e));
    } finally {

      // Cleanup runs whether the transform succeeded or threw: the flag is cleared and the source
      // result is released.
      BasePendingResult.transformRunning.set(false);
      ResultTransformer.releaseResult(owner, task);
      // The client is read through a reference that may already be empty, so removal is skipped
      // when get() returns null.
      GoogleApiClient googleApiClient = (GoogleApiClient) ResultTransformer.getClientReference(owner).get();
      if (googleApiClient != null) {
        googleApiClient.removeTransformedResult(owner);
      }
    }

  }
}
