/*
 * Reads image files from two fixed external-storage folders and relates them only by file name.
 * getImages lists the status folder and marks each image as saved when a file with the same name
 * exists in the saved folder. save copies an image into the saved folder and remove deletes it
 * from there, and each change that succeeds is published to every subscriber, which is how
 * SavedPicsFragment reloads. Both listings are sorted newest first by last-modified time.
 */
package unnamed;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.statussaver.data.model.ImageModel;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * Status images: the ones WhatsApp keeps in its status folder, and the copies saved from them.
 * "save" makes a copy, "remove" deletes the saved copy; both report to the change notifier.
 */
public class ImageRepository {

    public final File statusFolder;
    public final File savedFolder;
    private final ChangeNotifier changeNotifier = new ChangeNotifier();

    public ImageRepository(Context context) {
        statusFolder = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses");
        savedFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Status Saver");
    }

    public List<ImageModel> getImages() {
        List<ImageModel> images = list(statusFolder);
        for (ImageModel image : images) {
            // Matching uses the file name only. For example, ".Statuses/a.jpg" counts as saved
            // whenever "Status Saver/a.jpg" exists, even if the contents differ.
            image.setSaved(new File(savedFolder, new File(image.getPath()).getName()).exists());
        }
        return images;
    }

    public List<ImageModel> getSavedImages() {
        return list(savedFolder);
    }

    /**
     * Saves a copy of the image into the saved folder.
     */
    public void save(ImageModel image) {
        try {
            // The copy keeps the file name, which getImages and remove match on. Commons IO
            // creates the saved folder if it is missing and overwrites an existing copy.
            FileUtils.copyFileToDirectory(new File(image.getPath()), savedFolder);
            changeNotifier.publish(image);
        } catch (IOException e) {
            // On failure nothing is published and the caller receives no signal; the error only
            // reaches the log.
            Log.e("ImageRepository", "save failed", e);
        }
    }

    /**
     * Deletes the saved copy of the image.
     */
    public boolean remove(ImageModel image) {
        // The name is looked up in the saved folder whichever folder the image came from. A false
        // result, from a missing file or a failed delete, publishes nothing.
        boolean removed = new File(savedFolder, new File(image.getPath()).getName()).delete();
        if (removed) {
            changeNotifier.publish(image);
        }
        return removed;
    }

    public ChangeNotifier getChangeNotifier() {
        return changeNotifier;
    }

    // newest first
    private List<ImageModel> list(File folder) {
        List<ImageModel> images = new ArrayList<>();
        // listFiles returns null when the folder is missing or unreadable, and that case produces
        // an empty list.
        File[] files = folder.listFiles(new ImageFileFilter());
        if (files != null) {
            Arrays.sort(files, new Comparator<File>() {
                @Override
                public int compare(File a, File b) {
                    // Comparing b before a gives descending times. For example, files modified at
                    // 200 and 100 end up in the order 200, 100.
                    return Long.compare(b.lastModified(), a.lastModified());
                }
            });
            for (File file : files) {
                images.add(new ImageModel(file.getPath()));
            }
        }
        return images;
    }

    /**
     * Calls every subscribed callback with the image that was saved or removed.
     */
    public static class ChangeNotifier {
        private final List<ResultCallback<ImageModel>> callbacks = new ArrayList<>();

        public void subscribe(ResultCallback<ImageModel> callback) {
            callbacks.add(callback);
        }

        public void unsubscribe(ResultCallback<ImageModel> callback) {
            // Removes only the first equal entry, so a callback that was subscribed twice stays
            // subscribed once.
            callbacks.remove(callback);
        }

        void publish(ImageModel image) {
            // Iterating over a copy lets a callback subscribe or unsubscribe during publish
            // without a ConcurrentModificationException.
            for (ResultCallback<ImageModel> callback : new ArrayList<>(callbacks)) {
                callback.call(image);
            }
        }
    }
}
