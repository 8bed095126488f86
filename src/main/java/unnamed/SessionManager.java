package unnamed;

/** Notices of the download engine; a removed download's notice is taken down. */
public class SessionManager extends NotificationHelper implements DownloadRemovalNotifier {

  @Override
  public void notifyDownloadRemoved(long id) {
    cancel((int) id);
  }
}
