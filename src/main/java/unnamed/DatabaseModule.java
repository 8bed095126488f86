/*
 * Supplies the Room AppDatabase: each get reads the application from its HE source and passes it
 * to AppModule.provideDatabase, so each call yields a separate database object.
 */
package unnamed;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.DownloadApp;
import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.database.AppDatabase;

/** Factory for AppDatabase. */
public final class DatabaseModule implements HE<AppDatabase> {
  private final AppModule module;
  private final HE<DownloadApp> application;

  private DatabaseModule(AppModule module, HE<DownloadApp> application) {
    this.module = module;
    this.application = application;
  }

  public static DatabaseModule create(AppModule module, HE<DownloadApp> application) {
    return new DatabaseModule(module, application);
  }

  @Override
  public AppDatabase get() {
    return module.provideDatabase(application.get());
  }
}
