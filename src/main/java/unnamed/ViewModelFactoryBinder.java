/*
 * Provider that builds a SharedViewModel from a DownloadViewModel provider and a TabSettings
 * provider.
 */
package unnamed;

/** Factory for SharedViewModel. */
public final class ViewModelFactoryBinder implements HE<SharedViewModel> {
  private final HE<DownloadViewModel> downloadViewModel;
  private final HE<TabSettings> tabSettings;

  private ViewModelFactoryBinder(HE<DownloadViewModel> downloadViewModel, HE<TabSettings> tabSettings) {
    this.downloadViewModel = downloadViewModel;
    this.tabSettings = tabSettings;
  }

  public static ViewModelFactoryBinder create(HE<DownloadViewModel> downloadViewModel, HE<TabSettings> tabSettings) {
    return new ViewModelFactoryBinder(downloadViewModel, tabSettings);
  }

  @Override
  public SharedViewModel get() {
    // Each call builds a new SharedViewModel, pulling fresh values from both providers, so no
    // instance is shared between calls.
    return new SharedViewModel(downloadViewModel.get(), tabSettings.get());
  }
}
