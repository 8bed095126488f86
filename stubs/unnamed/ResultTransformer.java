// Stand-in for Play services' TransformedResult implementation (internal): the transform, the handler that
// receives its outcome and the client it belongs to.
package unnamed;

import android.os.Handler;

import com.google.android.gms.common.api.Releasable;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultTransform;

import java.lang.ref.WeakReference;

/**
 * Holds a transform, its result handler and a weak reference to the client; static accessors
 * return them, and releaseResult releases Releasable results.
 */
public class ResultTransformer {
    public final ResultTransform<Result, Result> transform;
    public final Handler handler;
    public final WeakReference<GoogleApiClient> clientReference;

    public ResultTransformer(ResultTransform<Result, Result> transform, Handler handler, GoogleApiClient client) {
        this.transform = transform;
        this.handler = handler;
        this.clientReference = new WeakReference<>(client);
    }

    public static ResultTransform<Result, Result> getTransform(ResultTransformer transformer) {
        return transformer.transform;
    }

    public static Handler getHandler(ResultTransformer transformer) {
        return transformer.handler;
    }

    public static WeakReference<GoogleApiClient> getClientReference(ResultTransformer transformer) {
        return transformer.clientReference;
    }

    public static void releaseResult(ResultTransformer transformer, Result result) {
        if (result instanceof Releasable) {
            ((Releasable) result).release();
        }
    }
}
