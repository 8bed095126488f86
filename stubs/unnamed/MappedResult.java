// Stand-in for Play services' TransformedResult, as unnamed.PendingResult names it.
package unnamed;

public interface MappedResult<S> {
}
