/*
 * Turns a Menu into a simple dialog: a title, an optional left icon and a vertical list of text
 * rows, one per visible menu item. The setters only store values; build reads them all at once and
 * makes a new dialog each time. A tap on a row dismisses the dialog, then passes that MenuItem to
 * the listener.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

/**
 * Builds a dialog that lists the visible items of a Menu under a title; a tap on an item closes
 * the dialog and hands the item to the listener.
 */
public class ActionMenuDialogBuilder {
    public final Context context;
    /**
     * Passed to AppCompatDialog as the dialog's theme.
     */
    public final int theme;
    public int headerIcon;
    public CharSequence title;
    public Menu menu;
    public int backgroundRes;
    /**
     * Read when a row is tapped, not when build runs, so a listener set after build still receives
     * the taps.
     */
    public ActionMenuItemClickListener listener;

    public ActionMenuDialogBuilder(Context context, int theme) {
        this.context = context;
        this.theme = theme;
    }

    public void setHeaderIcon(int headerIcon) {
        this.headerIcon = headerIcon;
    }

    public void setTitle(CharSequence title) {
        this.title = title;
    }

    public void setMenu(Menu menu) {
        this.menu = menu;
    }

    public void setBackgroundRes(int backgroundRes) {
        this.backgroundRes = backgroundRes;
    }

    public void setOnMenuItemClickListener(ActionMenuItemClickListener listener) {
        this.listener = listener;
    }

    public Dialog build() {
        // setMenu must have been called first, because the loop below calls menu.size() without a
        // null check.
        final AppCompatDialog dialog = new AppCompatDialog(context, theme);
        dialog.setTitle(title);
        // 0 means no icon, and likewise 0 for backgroundRes means no background.
        if (headerIcon != 0) {
            dialog.getWindow().setFeatureDrawableResource(android.view.Window.FEATURE_LEFT_ICON, headerIcon);
        }
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        if (backgroundRes != 0) {
            list.setBackgroundResource(backgroundRes);
        }
        // 16 dp converted to pixels; at a density of 2.0 it gives 32 px on each side of a row.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < menu.size(); i++) {
            final MenuItem item = menu.getItem(i);
            // Hidden items get no row, so row order follows the menu but skips them.
            if (!item.isVisible()) {
                continue;
            }
            TextView row = new TextView(context);
            row.setText(item.getTitle());
            row.setPadding(padding, padding, padding, padding);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is closed before the listener runs, so the listener acts after
                    // the dialog is gone.
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onMenuItemSelected(item);
                    }
                }
            });
            list.addView(row);
        }
        dialog.setContentView(list);
        return dialog;
    }
}
