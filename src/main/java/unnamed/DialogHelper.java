/*
 * Builds confirmation dialogs that use the app's AlertDialogTheme and the yes and no labels from
 * the activity's string resources.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.R;

public class DialogHelper {

    /**
     * A yes/no dialog; the caller shows it.
     */
    public static AlertDialog createConfirmDialog(Activity activity, String title, String message,
                                                  DialogInterface.OnClickListener onYes,
                                                  DialogInterface.OnClickListener onNo) {
        // An Activity is required rather than any Context, because an AlertDialog needs a window
        // token from an activity.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AlertDialogTheme);
        builder.setTitle(title);
        builder.setMessage(message);
        // Either listener may be null, in which case AlertDialog still dismisses the dialog when
        // that button is pressed.
        builder.setPositiveButton(activity.getString(R.string.action_yes), onYes);
        builder.setNegativeButton(activity.getString(R.string.action_no), onNo);
        return builder.create();
    }
}
