/*
 * Produces a DownloadViewModel on each get() by pulling a DownloadDao and an Executor from its two
 * held sources and passing them to AppModule.provideDownloadViewModel; it caches nothing itself.
 */
package unnamed;

import java.util.concurrent.Executor;

/** Factory for DownloadViewModel. */
public final class DownloadViewModelModule implements HE<DownloadViewModel> {
  private final AppModule module;
  private final HE<DownloadDao> dao;
  private final HE<Executor> executor;

  private DownloadViewModelModule(AppModule module, HE<DownloadDao> dao, HE<Executor> executor) {
    this.module = module;
    this.dao = dao;
    this.executor = executor;
  }

  public static DownloadViewModelModule create(AppModule module, HE<DownloadDao> dao, HE<Executor> executor) {
    return new DownloadViewModelModule(module, dao, executor);
  }

  @Override
  public DownloadViewModel get() {
    return module.provideDownloadViewModel(dao.get(), executor.get());
  }
}
