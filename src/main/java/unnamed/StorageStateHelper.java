package unnamed;

import androidx.core.os.EnvironmentCompat;

import java.io.File;

/**
 * EnvironmentCompat.getStorageState under the name the vault code uses.
 */
public class StorageStateHelper {

    public static String getStorageState(File path) {
        return EnvironmentCompat.getStorageState(path);
    }
}
