package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Button of an error dialog: closes the activity that showed it.
 */
public class ErrorDialogListener implements DialogInterface.OnClickListener {
    private final Activity activity;

    public ErrorDialogListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
