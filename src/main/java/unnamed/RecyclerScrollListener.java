package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll listener of the vault grids; they react to no scroll event of their own.
 */
public class RecyclerScrollListener extends RecyclerView.OnScrollListener {
}
