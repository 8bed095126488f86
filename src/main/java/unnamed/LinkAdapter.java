package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.model.Item;

/**
 * List of the media items found for a pasted link.
 */
public abstract class LinkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface Listener {
        void onItemDownload(Item item);
    }
}
