package unnamed;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Accepts image files (png, jpg, jpeg, gif) by name.
 */
public class ImageFileFilter implements FilenameFilter {

    @Override
    public boolean accept(File dir, String name) {
        String lowerName = name.toLowerCase();
        return VaultFiles.isImage(lowerName) || VaultFiles.isGif(lowerName);
    }
}
