package unnamed;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.model.Item;

import java.util.Comparator;

/**
 * Orders found items best first: the largest remote size leads.
 */
public class ItemComparator implements Comparator<Item> {
    public ItemComparator(Object owner) {
    }

    @Override
    public int compare(Item a, Item b) {
        return Long.compare(b.size, a.size);
    }
}
