/*
 * Dialog button listener that starts the update flow from the stored activity, using the
 * AppUpdateInfo it was given. The dialog and the which argument are ignored.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * "Update" of the update dialog: starts the immediate in-app update flow (type 1, request 9876).
 */
public class UpdateClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final AppUpdateManager manager;
    public final AppUpdateInfo info;

    public UpdateClickListener(Activity activity, AppUpdateManager manager, AppUpdateInfo info) {
        this.activity = activity;
        this.manager = manager;
        this.info = info;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            manager.startUpdateFlowForResult(info, 1, activity, 9876);
        } catch (Exception e) {
            Logger.tag("UpdateClickListener").debug("onClick: " + e);
        }
    }
}
