package unnamed;

import android.content.Context;
import android.content.Intent;

import java.io.File;

/**
 * Opens a file in another app, chosen by the user among those that view its type.
 */
public class FileHelper {

    public static void openFile(File file, Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(MimeUtils.getUri(file), MimeUtils.getMimeType(file.getName()));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, file.getName()));
    }
}
