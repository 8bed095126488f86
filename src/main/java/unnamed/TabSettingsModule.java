/*
 * Provider that builds a new TabSettings on every get() from a GalleryDao and an Executor, each
 * taken from its own provider at call time.
 */
package unnamed;

import java.util.concurrent.Executor;
import javax.inject.Provider;

/** Factory for TabSettings. */
public final class TabSettingsModule implements Provider<TabSettings> {
  private final Provider<GalleryDao> galleryDao;
  private final Provider<Executor> executor;

  private TabSettingsModule(Provider<GalleryDao> galleryDao, Provider<Executor> executor) {
    this.galleryDao = galleryDao;
    this.executor = executor;
  }

  public static TabSettingsModule create(Provider<GalleryDao> galleryDao, Provider<Executor> executor) {
    return new TabSettingsModule(galleryDao, executor);
  }

  @Override
  public TabSettings get() {
    // The DAO provider is read before the executor provider, matching the constructor's argument
    // order.
    return new TabSettings(galleryDao.get(), executor.get());
  }
}
