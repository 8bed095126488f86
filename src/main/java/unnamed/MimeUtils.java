package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.DownloadApp;

import java.io.File;
import java.util.Locale;

public class MimeUtils {

    /**
     * MIME type from the file name's extension, or null when unknown.
     */
    public static String getMimeType(String fileName) {
        int dot = fileName.lastIndexOf('.');
        if (dot < 0) return null;
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileName.substring(dot + 1).toLowerCase(Locale.ROOT));
    }

    /**
     * The file behind a file:// Uri, or behind a content:// Uri whose provider gives its _data
     * column; null otherwise.
     */
    public static File getFile(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                return new File(cursor.getString(0));
            }
        } catch (Exception e) {
            Logger.tag("MimeUtils").log("getFile: " + e);
        }
        return null;
    }

    /**
     * A content Uri for the file through the app's FileProvider.
     */
    public static Uri getUri(File file) {
        Context context = DownloadApp.getAppContext();
        return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
    }

    /**
     * An intent to pick openable files of any type.
     */
    public static Intent createIntent() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        return intent;
    }
}
