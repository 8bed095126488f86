package unnamed;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * Loads grid thumbnails of vault items: the encrypted thumbnail (videos) or the encrypted file
 * itself (images) is decrypted in memory; nothing decrypted is cached on disk.
 */
public class ThumbnailLoader {

    public static void load(GalleryItem item, int placeholder, ImageView imageView) {
        String encrypted = item.thumbnailPath != null ? item.thumbnailPath : item.vaultPath;
        byte[] data = null;
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            CryptoUtils.decryptToStream(new File(encrypted), out);
            data = out.toByteArray();
        } catch (Exception e) {
            Logger.tag("ThumbnailLoader").log("load: " + e);
        }
        Glide.with(imageView).load(data).placeholder(placeholder).error(placeholder)
                .diskCacheStrategy(DiskCacheStrategy.NONE).into(imageView);
    }

    public static void load(int resource, ImageView imageView) {
        Glide.with(imageView).load(resource).into(imageView);
    }
}
