package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

/**
 * Items of the image viewer: every vault item in the vault grid's order, as one group.
 */
public class ImageViewModel extends ViewModel {
    public final GalleryDao galleryDao;
    public LiveData<AlbumGroup> items;

    public ImageViewModel(GalleryDao galleryDao) {
        this.galleryDao = galleryDao;
    }

    public void load() {
        items = Transformations.map(galleryDao.getAlbumGroups(), groups -> {
            AlbumGroup all = new AlbumGroup();
            for (AlbumGroup group : groups) all.items.addAll(group.items);
            return all;
        });
    }

    public LiveData<AlbumGroup> getItems() {
        return items;
    }
}
