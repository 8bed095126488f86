/*
 * Provider that builds a TabSettings from a GalleryDao provider and an Executor provider.
 */
package unnamed;

import java.util.concurrent.Executor;

/** Factory for TabSettings. */
public final class TabSettingsModule implements HE<TabSettings> {
  private final HE<GalleryDao> galleryDao;
  private final HE<Executor> executor;

  private TabSettingsModule(HE<GalleryDao> galleryDao, HE<Executor> executor) {
    this.galleryDao = galleryDao;
    this.executor = executor;
  }

  public static TabSettingsModule create(HE<GalleryDao> galleryDao, HE<Executor> executor) {
    return new TabSettingsModule(galleryDao, executor);
  }

  @Override
  public TabSettings get() {
    // Each call pulls both dependencies again and builds a new TabSettings; nothing is cached
    // here.
    return new TabSettings(galleryDao.get(), executor.get());
  }
}
