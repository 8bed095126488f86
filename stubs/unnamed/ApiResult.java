// Stand-in for the Play-services Result a PendingResultTask transforms.
package unnamed;

public interface ApiResult {
}
