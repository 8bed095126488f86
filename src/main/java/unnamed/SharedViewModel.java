package unnamed;

import androidx.lifecycle.ViewModel;

/** The view model the link sheet shares with its activity: the downloads and the gallery store. */
public class SharedViewModel extends ViewModel {
  public final DownloadViewModel downloads;
  public final TabSettings tabSettings;

  public SharedViewModel(DownloadViewModel downloads, TabSettings tabSettings) {
    this.downloads = downloads;
    this.tabSettings = tabSettings;
  }
}
