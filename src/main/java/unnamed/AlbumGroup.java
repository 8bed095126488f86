package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * An album with its items.
 */
public class AlbumGroup {
    public Album album;
    public List<GalleryItem> items = new ArrayList<>();
}
