/*
 * Produces a GalleryDao on each get() by pulling the AppDatabase from its held source and passing
 * it to AppModule.provideGalleryDao; whether the DAO is shared depends on AppModule.
 */
package unnamed;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.database.AppDatabase;

/** Factory for GalleryDao. */
public final class GalleryDaoModule implements HE<GalleryDao> {
  private final AppModule module;
  private final HE<AppDatabase> database;

  private GalleryDaoModule(AppModule module, HE<AppDatabase> database) {
    this.module = module;
    this.database = database;
  }

  public static GalleryDaoModule create(AppModule module, HE<AppDatabase> database) {
    return new GalleryDaoModule(module, database);
  }

  @Override
  public GalleryDao get() {
    return module.provideGalleryDao(database.get());
  }
}
