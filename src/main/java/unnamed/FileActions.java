/*
 * Runs file operations from dialogs: delete and rename act only after the positive button and then
 * report through ResultCallback, while showDetails only displays text. The class keeps no state,
 * so one instance can serve any activity, and a cancelled dialog never calls the callback.
 */
package unnamed;

import android.app.Activity;
import android.text.format.Formatter;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.R;

import java.io.File;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Delete, rename and details of files the user picked, each behind a dialog.
 */
public class FileActions {

    /**
     * Told once the action ran: true when every file was changed.
     */
    public interface ResultCallback {
        void onResult(boolean status);
    }

    public FileActions() {
    }

    /**
     * Asks first; the action id names the menu item that asked for it.
     */
    public void delete(AppCompatActivity activity, final ArrayList<File> files, int actionId, final ResultCallback callback) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.title_delete_confirm_dialog)
                .setMessage(R.string.msg_alert_delete_item_confirm)
                .setPositiveButton(R.string.delete, (dialog, which) -> {
                    // Starts true, so an empty list reports success.
                    boolean deleted = true;
                    for (File file : files) {
                        // Non-short-circuit &= runs delete on every file even after a failure: for
                        // three files where the second fails, the first and third are still
                        // removed and the result is false.
                        deleted &= file.delete();
                    }
                    // Runs on the main thread, from the dialog click.
                    callback.onResult(deleted);
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    public void rename(final Activity activity, final File file, final ResultCallback callback) {
        final EditText nameText = new EditText(activity);
        nameText.setText(file.getName());
        new AlertDialog.Builder(activity)
                .setTitle(R.string.rename)
                .setView(nameText)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    // The new file keeps the old parent directory and takes the trimmed text, so
                    // surrounding spaces are never part of the name.
                    boolean renamed = file.renameTo(new File(file.getParentFile(), nameText.getText().toString().trim()));
                    Toast.makeText(activity, renamed ? R.string.success_rename : R.string.error_rename, Toast.LENGTH_SHORT).show();
                    callback.onResult(renamed);
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    public void showDetails(AppCompatActivity activity, View anchor, ArrayList<File> files) {
        StringBuilder text = new StringBuilder();
        for (File file : files) {
            // Four labelled lines per file, with the size formatted by Formatter in the device's
            // units and the time in the default locale's date-time format. A missing file shows
            // size 0 and the epoch as its time, as length and lastModified return 0.
            text.append(activity.getString(R.string.name)).append(": ").append(file.getName()).append('\n')
                    .append(activity.getString(R.string.file_location)).append(": ").append(file.getParent()).append('\n')
                    .append(activity.getString(R.string.size)).append(": ").append(Formatter.formatFileSize(activity, file.length())).append('\n')
                    .append(activity.getString(R.string.last_modification)).append(": ")
                    .append(DateFormat.getDateTimeInstance().format(new Date(file.lastModified()))).append('\n');
        }
        // The trim drops the last newline; an empty list gives an empty message.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.details)
                .setMessage(text.toString().trim())
                .setPositiveButton(R.string.ok, null)
                .show();
    }
}
