package unnamed;

/**
 * Told when a download is removed from the list, e.g. to cancel its notification.
 */
public interface DownloadRemovalNotifier {
    void notifyDownloadRemoved(long id);
}
