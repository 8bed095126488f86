// Stand-in for Play services' BasePendingResult flag telling that a transform runs on this thread (the real
// field is package-private).
package unnamed;

public final class BasePendingResult {
    public static final ThreadLocal<Boolean> transformRunning = new ThreadLocal<>();
}
