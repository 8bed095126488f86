/*
 * Builds the ImageRepository through AppModule.provideImageRepository with the application taken
 * from its provider at get time. Each repository owns its own change notifier, so screens see each
 * other's saves and removes only when they share one instance.
 */
package unnamed;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.DownloadApp;

import javax.inject.Provider;

/** Factory for ImageRepository. */
public final class ImageRepositoryModule implements Provider<ImageRepository> {
  private final AppModule module;
  private final Provider<DownloadApp> application;

  private ImageRepositoryModule(AppModule module, Provider<DownloadApp> application) {
    this.module = module;
    this.application = application;
  }

  public static ImageRepositoryModule create(AppModule module, Provider<DownloadApp> application) {
    return new ImageRepositoryModule(module, application);
  }

  @Override
  public ImageRepository get() {
    return module.provideImageRepository(application.get());
  }
}
