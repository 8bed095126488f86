// Stand-in for Play services' Result, as unnamed.PendingResult bounds it.
package unnamed;

public interface ApiRequest {
}
