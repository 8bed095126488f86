/*
 * Static wrappers around ContextCompat's permission check and its lookup of the external files
 * directories.
 */
package unnamed;

import android.content.Context;

import androidx.core.content.ContextCompat;

import java.io.File;

/**
 * ContextCompat under the name the vault code uses.
 */
public class StorageHelper extends ContextCompat {

    public static int checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    public static File[] getExternalFilesDirs(Context context) {
        // Passing null as the type returns the root app-specific directory on each external
        // volume; an entry can be null when its volume is unavailable.
        return ContextCompat.getExternalFilesDirs(context, null);
    }
}
