/*
 * Item decoration that gives each row the same offset on all four sides.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves the given space in pixels around every row.
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;

    public SpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Each row is padded on every side, so two neighbouring rows end up 2 × spacing apart;
        // with a spacing of 8, for example, the gap is 16 px.
        outRect.set(spacing, spacing, spacing, spacing);
    }
}
