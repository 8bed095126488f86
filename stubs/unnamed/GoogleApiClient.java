// Stand-in for Play services' GoogleApiClient as PendingResultTask calls it: b drops a finished transform.
package unnamed;

public abstract class GoogleApiClient {
    public abstract void b(ResultTransformer transformer);
}
