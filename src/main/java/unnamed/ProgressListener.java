package unnamed;

/**
 * Upload progress listener that RequestFactory takes; nothing in the app calls it.
 */
public interface ProgressListener {
}
