/*
 * Keeps only the selected positions as true keys in a SparseBooleanArray, so its size is the
 * selection count. A deselected position is removed rather than stored as false.
 */
package unnamed;

import android.util.SparseBooleanArray;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Set of selected row positions (also known as SelectionState).
 */
public class ItemSelection {

    public final SparseBooleanArray selected = new SparseBooleanArray();

    public void setSelected(int position, boolean isSelected) {
        if (isSelected) {
            selected.put(position, true);
        } else {
            // Deleting the key, rather than putting false, keeps getSelectedCount equal to the
            // number of selected positions.
            selected.delete(position);
        }
    }

    public boolean isSelected(int position) {
        return selected.get(position, false);
    }

    public void selectAll(int count) {
        // This adds positions 0 through count-1 without clearing first, so a position at or above
        // count stays selected. For example, with 7 selected, selectAll(5) leaves six positions: 0
        // to 4 and 7.
        for (int i = 0; i < count; i++) selected.put(i, true);
    }

    public void clearAll() {
        selected.clear();
    }

    public int getSelectedCount() {
        return selected.size();
    }

    /**
     * Selected positions in ascending order.
     */
    public Collection<Long> getSelectedIds() {
        List<Long> ids = new ArrayList<>();
        // SparseBooleanArray keeps its keys sorted, so the positions come out ascending and are
        // widened from int to long.
        for (int i = 0; i < selected.size(); i++) ids.add((long) selected.keyAt(i));
        return ids;
    }
}
