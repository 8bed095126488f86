package unnamed;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Accepts names whose extension is in DownloadUtil.getVideoExtensions(). A name with no extension is
 * rejected.
 */
public class SuggestionFileFilter implements FilenameFilter {
    @Override public boolean accept(File dir, String name) {
        // Accept only files whose extension is one of the supported extensions.
        final String extension = DownloadUtil.findFileExtension(name);

        // Files without an extension are rejected.
        if (extension.isEmpty()) {
            return false;
        } else {
            // If we do have an extension then check whether it is supported.
            if (DownloadUtil.getVideoExtensions().contains(extension)) {
                return true;
            } else {
                return false;
            }
        }
    }
}
