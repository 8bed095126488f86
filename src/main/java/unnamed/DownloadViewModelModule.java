/*
 * Builds a DownloadViewModel on each get through AppModule.provideDownloadViewModel. Both
 * dependencies are resolved lazily at that moment, in argument order: the DownloadDao provider
 * first, then the Executor provider.
 */
package unnamed;

import java.util.concurrent.Executor;
import javax.inject.Provider;

/** Factory for DownloadViewModel. */
public final class DownloadViewModelModule implements Provider<DownloadViewModel> {
  private final AppModule module;
  private final Provider<DownloadDao> dao;
  private final Provider<Executor> executor;

  private DownloadViewModelModule(AppModule module, Provider<DownloadDao> dao, Provider<Executor> executor) {
    this.module = module;
    this.dao = dao;
    this.executor = executor;
  }

  public static DownloadViewModelModule create(AppModule module, Provider<DownloadDao> dao, Provider<Executor> executor) {
    return new DownloadViewModelModule(module, dao, executor);
  }

  @Override
  public DownloadViewModel get() {
    return module.provideDownloadViewModel(dao.get(), executor.get());
  }
}
