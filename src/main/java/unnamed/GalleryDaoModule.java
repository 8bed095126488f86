/*
 * Produces a GalleryDao by handing the AppDatabase from its provider to
 * AppModule.provideGalleryDao, the same path DownloadDaoModule follows. The database is requested
 * only when get runs.
 */
package unnamed;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.database.AppDatabase;

import javax.inject.Provider;

/** Factory for GalleryDao. */
public final class GalleryDaoModule implements Provider<GalleryDao> {
  private final AppModule module;
  private final Provider<AppDatabase> database;

  private GalleryDaoModule(AppModule module, Provider<AppDatabase> database) {
    this.module = module;
    this.database = database;
  }

  public static GalleryDaoModule create(AppModule module, Provider<AppDatabase> database) {
    return new GalleryDaoModule(module, database);
  }

  @Override
  public GalleryDao get() {
    return module.provideGalleryDao(database.get());
  }
}
