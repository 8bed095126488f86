/*
 * Produces a DownloadDao by handing the AppDatabase from its provider to
 * AppModule.provideDownloadDao. The database is requested only when get runs, not when create
 * builds the factory.
 */
package unnamed;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.database.AppDatabase;

import javax.inject.Provider;

/** Factory for DownloadDao. */
public final class DownloadDaoModule implements Provider<DownloadDao> {
  private final AppModule module;
  private final Provider<AppDatabase> database;

  private DownloadDaoModule(AppModule module, Provider<AppDatabase> database) {
    this.module = module;
    this.database = database;
  }

  public static DownloadDaoModule create(AppModule module, Provider<AppDatabase> database) {
    return new DownloadDaoModule(module, database);
  }

  @Override
  public DownloadDao get() {
    return module.provideDownloadDao(database.get());
  }
}
