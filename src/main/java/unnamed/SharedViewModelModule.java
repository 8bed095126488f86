package unnamed;

/** Factory for SharedViewModel. */
public final class SharedViewModelModule implements HE<SharedViewModel> {
  private final HE<DownloadViewModel> downloadViewModel;
  private final HE<TabSettings> tabSettings;

  private SharedViewModelModule(HE<DownloadViewModel> downloadViewModel, HE<TabSettings> tabSettings) {
    this.downloadViewModel = downloadViewModel;
    this.tabSettings = tabSettings;
  }

  public static SharedViewModelModule create(HE<DownloadViewModel> downloadViewModel, HE<TabSettings> tabSettings) {
    return new SharedViewModelModule(downloadViewModel, tabSettings);
  }

  @Override
  public SharedViewModel get() {
    return new SharedViewModel(downloadViewModel.get(), tabSettings.get());
  }
}
