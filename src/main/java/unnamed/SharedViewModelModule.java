/*
 * Provider that builds a new SharedViewModel on every get(), first pulling a DownloadViewModel and
 * then a TabSettings from the providers given to create().
 */
package unnamed;

import javax.inject.Provider;

/** Factory for SharedViewModel. */
public final class SharedViewModelModule implements Provider<SharedViewModel> {
  private final Provider<DownloadViewModel> downloadViewModel;
  private final Provider<TabSettings> tabSettings;

  private SharedViewModelModule(Provider<DownloadViewModel> downloadViewModel, Provider<TabSettings> tabSettings) {
    this.downloadViewModel = downloadViewModel;
    this.tabSettings = tabSettings;
  }

  public static SharedViewModelModule create(Provider<DownloadViewModel> downloadViewModel, Provider<TabSettings> tabSettings) {
    return new SharedViewModelModule(downloadViewModel, tabSettings);
  }

  @Override
  public SharedViewModel get() {
    // Both providers are read on each call rather than at create(), so each view model gets
    // whatever they return at that moment.
    return new SharedViewModel(downloadViewModel.get(), tabSettings.get());
  }
}
