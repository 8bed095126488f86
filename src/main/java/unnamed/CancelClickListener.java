/*
 * Click listener that dismisses the dialog it belongs to, whichever button was pressed; the
 * activity passed in is kept in a public field.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * "Cancel" of the update dialog: closes it.
 */
public class CancelClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    public CancelClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
