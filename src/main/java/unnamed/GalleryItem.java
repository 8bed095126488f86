package unnamed;

/**
 * One row of image_item_info: a file hidden in the vault. Column names are given beside each field.
 */
public class GalleryItem implements Comparable<GalleryItem> {
    /** _id */
    public long id;
    /** albumId: the album_info row the item belongs to. */
    public long albumId;
    /** name: the original file name. */
    public String fileName;
    /** parent: the original folder, where unhide restores the file. */
    public String folderPath;
    /** extension: the MIME type of the original file name. */
    public String mimeType;
    /** path: the original file path. */
    public String path;
    /** tempPath: the encrypted file in the vault folder. */
    public String vaultPath;
    /** imagePath: the encrypted video thumbnail, or null. */
    public String thumbnailPath;
    /** createAt */
    public long dateAdded;

    /**
     * Orders by id; rows are never updated, so equal ids mean equal contents.
     */
    @Override
    public int compareTo(GalleryItem other) {
        return Long.compare(id, other.id);
    }

    @Override
    public String toString() {
        return "GalleryItem{id=" + id + ", albumId=" + albumId + ", fileName=" + fileName + ", vaultPath=" + vaultPath + "}";
    }
}
