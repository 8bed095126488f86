package unnamed;

import android.view.MenuItem;

/**
 * Picks from an ActionMenuDialogBuilder dialog.
 */
public interface ActionMenuItemClickListener {
    void onMenuItemSelected(MenuItem item);
}
