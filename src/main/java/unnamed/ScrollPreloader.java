/*
 * Builds a Preloader on the ImageLoader's request manager and, on each scroll, passes it the first
 * visible position, a visible count and the item total.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.ListPreloader;

/**
 * Feeds a RecyclerView's scrolling to a Preloader, so images ahead of the visible rows load early.
 */
public class ScrollPreloader<T> extends RecyclerView.OnScrollListener {

    public final Preloader<T> preloader;

    public ScrollPreloader(ImageLoader imageLoader, ListPreloader.PreloadModelProvider<T> modelProvider, ListPreloader.PreloadSizeProvider<T> sizeProvider, int maxPreload) {
        preloader = new Preloader<>(imageLoader.requests, modelProvider, sizeProvider, maxPreload);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Only LinearLayoutManager, and so GridLayoutManager which extends it, reports visible
        // positions here; other managers are ignored.
        if (!(manager instanceof LinearLayoutManager)) return;
        LinearLayoutManager layoutManager = (LinearLayoutManager) manager;
        int first = layoutManager.findFirstVisibleItemPosition();
        // Difference of the first and last visible positions, e.g. 10 and 15 give 5.
        int visible = Math.abs(first - layoutManager.findLastVisibleItemPosition());
        // The list view argument is null, as a RecyclerView is not an AbsListView; the total comes
        // from the adapter.
        preloader.onScroll(null, first, visible, recyclerView.getAdapter().getItemCount());
    }
}
