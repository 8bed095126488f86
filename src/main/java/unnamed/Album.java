package unnamed;

/**
 * One row of album_info. contentType: 0 files, 1 images, 2 videos.
 */
public class Album {
    /** _id */
    public long id;
    public String name;
    public long createAt;
    public int contentType;

    @Override
    public String toString() {
        return "Album{id=" + id + ", name=" + name + ", contentType=" + contentType + "}";
    }
}
