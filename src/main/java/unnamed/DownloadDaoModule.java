/*
 * Produces the DownloadDao: each get asks its HE source for the AppDatabase and passes it to
 * AppModule.provideDownloadDao, which returns that database's downloadDao().
 */
package unnamed;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.database.AppDatabase;

/** Factory for DownloadDao. */
public final class DownloadDaoModule implements HE<DownloadDao> {
  private final AppModule module;
  private final HE<AppDatabase> database;

  private DownloadDaoModule(AppModule module, HE<AppDatabase> database) {
    this.module = module;
    this.database = database;
  }

  public static DownloadDaoModule create(AppModule module, HE<AppDatabase> database) {
    return new DownloadDaoModule(module, database);
  }

  @Override
  public DownloadDao get() {
    return module.provideDownloadDao(database.get());
  }
}
