/*
 * Provider that builds an ImageRepository on every get, by handing the application from its own
 * provider to AppModule.provideImageRepository. The constructor is private, so instances come from
 * create.
 */
package unnamed;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.DownloadApp;

/** Factory for ImageRepository. */
public final class ImageRepositoryModule implements HE<ImageRepository> {
  private final AppModule module;
  private final HE<DownloadApp> application;

  private ImageRepositoryModule(AppModule module, HE<DownloadApp> application) {
    this.module = module;
    this.application = application;
  }

  public static ImageRepositoryModule create(AppModule module, HE<DownloadApp> application) {
    return new ImageRepositoryModule(module, application);
  }

  @Override
  public ImageRepository get() {
    return module.provideImageRepository(application.get());
  }
}
