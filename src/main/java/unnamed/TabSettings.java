package unnamed;

import java.util.concurrent.Executor;

/** The gallery store with the executor its work runs on. */
public class TabSettings {
  public final GalleryDao galleryDao;
  public final Executor executor;

  public TabSettings(GalleryDao galleryDao, Executor executor) {
    this.galleryDao = galleryDao;
    this.executor = executor;
  }
}
