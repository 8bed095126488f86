/*
 * Keeps the DAO's album-group LiveData for a screen. init must run before getItems, since items
 * stays null until init assigns it.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

/**
 * The vault's albums with their items.
 */
public class GalleryViewModel extends ViewModel {
    public final GalleryDao galleryDao;
    public LiveData<List<AlbumGroup>> items;

    public GalleryViewModel(GalleryDao galleryDao) {
        this.galleryDao = galleryDao;
    }

    public void init() {
        items = galleryDao.getAlbumGroups();
    }

    public LiveData<List<AlbumGroup>> getItems() {
        return items;
    }
}
