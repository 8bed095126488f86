package unnamed;

/** The app-wide live value of the download last selected or changed (one per component). */
public class NetworkStatus extends SelectedDownloadLiveData {
}
