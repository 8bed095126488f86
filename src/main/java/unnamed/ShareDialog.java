/*
 * Sends a list of files to the system share chooser as content URIs, typed as video. Each file
 * becomes a URI through MimeUtils, and the chooser's title comes from the share string resource.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.R;

import java.io.File;
import java.util.ArrayList;

/**
 * The system share sheet for a set of files.
 */
public class ShareDialog {
    private final Activity activity;
    private final ArrayList<File> files;

    public ShareDialog(Activity activity, ArrayList<File> files) {
        this.activity = activity;
        this.files = files;
    }

    public void show() {
        ArrayList<Uri> uris = new ArrayList<>();
        for (File file : files) {
            // The URI list keeps the order of the given files.
            uris.add(MimeUtils.getUri(file));
        }
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        intent.setType("video/*");
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        // Gives the app that receives the intent read access to the content URIs; without this
        // flag it could not open them.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share)));
    }
}
