package unnamed;

/**
 * Work waiting to run that can be called off.
 */
public interface PendingTask {
    void cancel();
}
