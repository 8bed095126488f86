// Stand-in for Play services' GoogleApiClient as PendingResultTask calls it: removeTransformedResult drops a
// finished transform (the real client's member for it takes the internal zacm, not a ResultTransformer).
package unnamed;

public abstract class GoogleApiClient {
    public abstract void removeTransformedResult(ResultTransformer transformer);
}
