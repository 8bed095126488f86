// Stand-in for the Play-services PendingResult a transform gives.
package unnamed;

public interface PendingApiResult {
}
