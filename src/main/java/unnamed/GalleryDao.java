package unnamed;

import androidx.lifecycle.LiveData;

import java.util.List;

/**
 * Queries of the vault tables album_info and image_item_info.
 */
public interface GalleryDao {
    Album findAlbum(int contentType);

    Album findAlbumByName(String name);

    long insertAlbum(Album album);

    /**
     * The album of the given content type (0 files, 1 images, 2 videos); created on first use.
     */
    default Album getAlbum(int contentType) {
        Album album = findAlbum(contentType);
        if (album == null) {
            album = new Album();
            album.contentType = contentType;
            album.createAt = System.currentTimeMillis();
            album.id = insertAlbum(album);
        }
        return album;
    }

    /**
     * The album with the given name; created on first use.
     */
    default Album getAlbumByName(String name) {
        Album album = findAlbumByName(name);
        if (album == null) {
            album = new Album();
            album.name = name;
            album.createAt = System.currentTimeMillis();
            album.id = insertAlbum(album);
        }
        return album;
    }

    void addGalleryItem(GalleryItem item);

    void insertItems(List<GalleryItem> items);

    GalleryItem getItem(long id);

    void delete(GalleryItem item);

    void delete(List<GalleryItem> items);

    /**
     * Every album with its items, albums and items in insertion order; re-queried on each change.
     */
    LiveData<List<AlbumGroup>> getAlbumGroups();
}
