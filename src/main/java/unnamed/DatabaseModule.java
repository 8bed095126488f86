/*
 * Yields an AppDatabase by calling AppModule.provideDatabase with the application taken from its
 * provider. Each call to get runs the module method again, and the provider is only queried at
 * that moment, not when create builds the factory.
 */
package unnamed;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.DownloadApp;
import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.database.AppDatabase;

import javax.inject.Provider;

/** Factory for AppDatabase. */
public final class DatabaseModule implements Provider<AppDatabase> {
  private final AppModule module;
  private final Provider<DownloadApp> application;

  private DatabaseModule(AppModule module, Provider<DownloadApp> application) {
    this.module = module;
    this.application = application;
  }

  public static DatabaseModule create(AppModule module, Provider<DownloadApp> application) {
    return new DatabaseModule(module, application);
  }

  @Override
  public AppDatabase get() {
    return module.provideDatabase(application.get());
  }
}
