/*
 * Moves files into and out of an encrypted vault directory on external storage, and provides the
 * storage and file-type helpers this needs. encryptFiles and encryptFilesWithProgress encrypt each
 * source file into a randomly named file under doNotDeleteDir, delete the source through
 * deleteFile and describe it in a GalleryItem. exportFile does the reverse, decrypting an item
 * back into its original folder. Paths under a secondary storage root found by getExternalRoots
 * are written and deleted through getDocumentFile, which uses the document tree URI saved in Prefs
 * under "prefsDocumentTreeUri"; other paths use plain java.io calls. Progress is reported through
 * "vault_progress" local broadcasts or a ProgressDialog text view.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.ContextWrapper;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.documentfile.provider.DocumentFile;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.R;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.DownloadApp;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.StringTokenizer;

public class VaultFiles {
    public static final String TAG = VaultFiles.class.getSimpleName();
    /**
     * Shared by every createRandomName call, so vault file names come from a cryptographically
     * strong generator.
     */
    public static final SecureRandom RANDOM = new SecureRandom();
    public static final String doNotDeleteDir;

    static {
        Character.valueOf('\u25cf');
        String cameraDir = Environment.getExternalStorageDirectory() + File.separator + "Gallery Vault" + File.separator + "Camera" + File.separator;
        String breakAlertDir = Environment.getExternalStorageDirectory() + File.separator + "Gallery Vault" + File.separator + ".BreakAlert" + File.separator;
        // Computed once, when the class loads, from the primary external storage directory, and
        // always ends with a separator; every encrypted vault file and encrypted video thumbnail
        // is created directly inside it.
        doNotDeleteDir = Environment.getExternalStorageDirectory() + File.separator + "Gallery Vault" + File.separator + ".DoNotDelete" + File.separator;
    }


    /**
     * Like the other is* checks, this is a substring test on a MIME type or name and returns false
     * for null. Because "xlsx" already contains "xls", the second test never changes the result;
     * the non-short-circuit | evaluates both anyway.
     */
    public static boolean isExcel(final String toCheck) {
        return toCheck != null && (toCheck.contains("xls") | toCheck.contains("xlsx"));
    }

    /**
     * Substring match, so any string containing "gif", such as "image/gif", counts.
     */
    public static boolean isGif(final String toCheck) {
        return toCheck != null && (toCheck.contains("gif"));
    }

    /**
     * Checks three separate substrings, because "jpeg" does not contain "jpg"; encryptFiles uses
     * this to pick the image branch.
     */
    public static boolean isImage(final String toCheck) {
        return toCheck != null && (toCheck.contains("png") | toCheck.contains("jpg") | toCheck.contains("jpeg"));
    }

    public static boolean isAudio(final String toCheck) {
        return toCheck != null && (toCheck.contains("mp3"));
    }

    public static boolean isPdf(final String toCheck) {
        return toCheck != null && (toCheck.contains("pdf"));
    }

    public static boolean isVideo(final String toCheck) {
        // encryptFiles and exportFile use this to decide whether an item has an encrypted
        // thumbnail to create or remove.
        return toCheck != null && (toCheck.contains("mp4") | toCheck.contains("3gp")) | toCheck.contains("mpeg");
    }

    public static boolean isWordDoc(final String toCheck) {
        // "docx" contains "doc", so any string containing "doc" already matches.
        return toCheck != null && (toCheck.contains("doc") | toCheck.contains("docx"));
    }

    public static void deleteFile(File file) {

        // Logs the file, the primary storage path and the saved tree URI, which are the three
        // inputs that decide which delete route is taken.
        Logger.tag(TAG).log(": file "
                + file.getAbsolutePath()
                + " sd card "
                + Environment.getExternalStorageDirectory().getAbsolutePath()
                + " doc tree "
                + Prefs.getInstance().getString("prefsDocumentTreeUri", ""));

        // On API levels above 18, a file under a secondary storage root must be deleted through
        // the document tree. getDocumentFile returns null for primary-storage paths, because
        // getExternalRoots leaves out the primary root. Since getDocumentFile(file, false) creates
        // missing entries, a path that is not yet in the tree is first created as an "image"
        // document and then deleted.
        if (Build.VERSION.SDK_INT > 18) {

            // look the file up in the Document Tree
            DocumentFile actualDocFile = getDocumentFile(file, false);
            if (actualDocFile == null) {
                // file is not under a document tree root, use normal delete
                if (file.exists()) {
                    Logger.tag(TAG).log(": normal delete" + file.delete());
                }
            } else {

                // file has entry in document tree, use document file delete
                Logger.tag(TAG).log(actualDocFile + ": exists before from doc tree canRead " + actualDocFile.canRead() + " canWrite " + actualDocFile.canWrite());

                try {
                    // Takes persistable read and write permission on the saved tree again before
                    // writing. A SecurityException is only logged, and the delete is still
                    // attempted.
                    DownloadApp.getInstance().getContentResolver().takePersistableUriPermission(Uri.parse(Prefs.getInstance().getString("prefsDocumentTreeUri", "")), Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                } catch (SecurityException e) {
                    Logger.tag(TAG).log(": Security Exception" + e);
                }

                Logger.tag(TAG).log(actualDocFile + ": exists before from doc tree canRead " + actualDocFile.canRead() + " canWrite " + actualDocFile.canWrite());

                try {
                    if (actualDocFile.exists()) {
                        Logger.tag(TAG).log(": exists before from doc tree canRead " + actualDocFile.canRead() + " canWrite " + actualDocFile.canWrite());
                    }
                    // Only after the document delete succeeds is the FileProvider content URI for
                    // the same file also deleted through the content resolver. The returned row
                    // count is logged and has no other effect.
                    if (actualDocFile.delete()) {
                        // Create a context wrapper
                        ContextWrapper contextWrapper = new ContextWrapper(DownloadApp.getInstance());

                        // Find the actual file and create a URI to it
                        Uri uri = FileProvider.getUriForFile(contextWrapper, "app.lock.fingerprint.files.fileprovider", file);

                        // Delete the file with the content resolver
                        int deleted = contextWrapper.getContentResolver().delete(uri, null, null);
                        Logger.tag("storeImage").log("File is delet " + deleted);
                    }
                } catch (Exception e) {
                    // Any exception from the tree delete stops here and does not reach the caller;
                    // the media scan below still runs.
                    String message = "Delete unsuccessful exception " + e;

                }
            }

        } else {
            //use normal delete

            if (file.exists()) {
                Logger.tag(TAG).log(": normal delete" + file.delete());
            }
        }
        // Scans the parent directory rather than the file itself, so the media index can drop the
        // removed entry. This runs after every branch.
        MediaScannerConnection.scanFile(DownloadApp.getInstance().getApplicationContext(),
                new String[]{file.getParent()}, null, null);

    }

    /**
     * Format: four-digit year, month, day, an underscore, hour, minute and second, then
     * milliseconds. A single S is printed without padding, so the length varies. Calls made within
     * the same millisecond give the same name.
     */
    public static String createTimestampName() {
        return new SimpleDateFormat("yyyyMMdd_HHmmssS", Locale.getDefault()).
                format(Calendar.getInstance().getTime()).trim();
    }


    @TargetApi(19)
    public static String[] getExternalRoots() {
        // For each app-specific external directory, the part from "/Android/data" onward is cut
        // off to get its volume root. For example,
        // "/storage/ABCD-1234/Android/data/pkg/files/external" gives "/storage/ABCD-1234". Null
        // entries (unmounted volumes) and the primary directory are skipped, so only secondary
        // roots are returned, and the array is empty when there are none.
        List<String> roots = new ArrayList<>();

        for (File file : DownloadApp.getInstance().getExternalFilesDirs("external")) {
            if (file != null && !file.equals(DownloadApp.getInstance().getExternalFilesDir("external"))) {
                int index = file.getAbsolutePath().lastIndexOf("/Android/data");
                if (index < 0) {
                    // A directory whose path has no "/Android/data" part adds no root.
                    String message = "Unexpected external file dir: " + file.getAbsolutePath();
                } else {
                    String root = file.getAbsolutePath().substring(0, index);
                    try {
                        // Canonicalised so that getStorageRoot, which compares canonical paths,
                        // can match it. On IOException the uncanonicalised root is kept.
                        root = new File(root).getCanonicalPath();
                    } catch (IOException e) {
                        // keep root
                    }
                    roots.add(root);
                }
            }
        }

        return roots.toArray(new String[roots.size()]);
    }

    /**
     * Builds 10 characters, each drawn uniformly from the 62-symbol alphabet, giving 62^10
     * possible names. Nothing checks for an existing file with the same name, and the name carries
     * nothing of the source file's name.
     */
    public static String createRandomName() {
        final int SIZE = 10;
        StringBuilder s = new StringBuilder(SIZE);
        for (int i = 0; i < SIZE; i++) {
            s.append("0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz".charAt(RANDOM.nextInt("0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz".length())));
        }
        return s.toString();
    }

    public static String getPrimaryStoragePath() {
        // With false, getStoragePaths adds files[0] only when it is the only directory. With
        // several directories, the first entry is therefore the mount root of the first mounted
        // secondary one. Returns null when no path qualifies.
        List<String> paths = getStoragePaths(false);

        if (paths == null || paths.isEmpty())
            return null;

        return paths.get(0);
    }

    /**
     * Lists the primary volume first when it is mounted, then vold-backed mounts parsed from
     * /proc/mounts. An IOException from reading that file propagates after the reader is closed.
     */
    public static List<StorageVolume> getStorageVolumes() throws IOException {
        List<StorageVolume> volumes = new ArrayList<>();
        boolean isFixed;
        String primaryPath = Environment.getExternalStorageDirectory().getPath();
        String primaryPathRealPath = primaryPath;

        // figure out if primary is fixed or removable, based on the Environment API method
        boolean isPrimaryExternal = Environment.isExternalStorageRemovable();
        boolean primaryPathIsAdded = false;
        String primaryPathState = Environment.getExternalStorageState();
        // Read-only media count as mounted, so a read-only primary volume is still listed.
        boolean isPrimaryMounted = primaryPathState.equals(Environment.MEDIA_MOUNTED)
                || primaryPathState.equals(Environment.MEDIA_MOUNTED_READ_ONLY);
        boolean isPrimaryReadonly = Environment.getExternalStorageState()
                .equals(Environment.MEDIA_MOUNTED_READ_ONLY);

        // set of paths that have been added
        HashSet<String> addedPaths = new HashSet<>(16);

        // Running number handed to the removable primary volume and to each /proc/mounts volume
        // marked fixed; entries without a number get -1.
        int volNr = 1;

        if (isPrimaryMounted) {
            addedPaths.add(primaryPathRealPath);
            int primaryNum = -1;
            if (isPrimaryExternal)
                primaryNum = volNr++;
            // the primary path is always the first entry of the volume list
            volumes.add(0, new StorageVolume(primaryPath, isPrimaryReadonly, isPrimaryExternal, primaryNum));
            primaryPathIsAdded = true;
        }

        BufferedReader bufReader = null;
        try {
            bufReader = new BufferedReader(new FileReader("/proc/mounts"));
            String line;
            while ((line = bufReader.readLine()) != null) {

                // A cheap pre-filter: only lines that contain "vfat" or "/mnt" anywhere are parsed
                // further.
                if (!line.contains("vfat") && !line.contains("/mnt")) {
                    continue;
                }

                // A /proc/mounts line reads "device mountpoint fstype options ...", and the tokens
                // are consumed in that order. A line with fewer than four tokens makes nextToken
                // throw NoSuchElementException, which leaves the method.
                StringTokenizer tokens = new StringTokenizer(line, " ");
                tokens.nextToken(); //device
                String mountPoint = tokens.nextToken(); //mount point

                // Skips mount points already listed, including the primary path, so each path
                // appears once.
                if (addedPaths.contains(mountPoint)) {
                    continue;
                }

                tokens.nextToken(); // file system
                List<String> flags = Arrays.asList(tokens.nextToken().split(",")); //flags
                boolean flagsIndicateReadonly = flags.contains("ro");

                boolean mounted = false;

                // Only block devices managed by vold count, excluding secure, asec, obb,
                // device-mapper and tmpfs entries.
                if (line.contains("/dev/block/vold")) {
                    if (!line.contains("/mnt/secure")
                            && !line.contains("/mnt/asec")
                            && !line.contains("/mnt/obb")
                            && !line.contains("/dev/mapper")
                            && !line.contains("tmpfs")) {
                        mounted = true;
                    }
                }

                if (mounted) {
                    addedPaths.add(mountPoint);

                    // Every accepted mount is marked fixed and numbered, unless it equals the
                    // primary path, in which case it takes the primary's removable flag.
                    isFixed = true;
                    if (primaryPathIsAdded
                            && mountPoint.equals(primaryPath)) {
                        isFixed = isPrimaryExternal;
                    }

                    StorageVolume volume = new StorageVolume(mountPoint,
                            flagsIndicateReadonly, isFixed, isFixed ? volNr++ : -1);

                    volumes.add(volume);
                }
            }
        } finally {
            if (bufReader != null)
                bufReader.close();
        }

        return volumes;
    }

    public static String getStorageRoot(File directory) {
        // Returns the first secondary root that is a string prefix of the directory's canonical
        // path. It returns null when no root matches or when canonicalisation fails, and
        // getDocumentFile then falls back to plain file handling.
        String[] roots = getExternalRoots();

        for (int i = 0; i < roots.length; i++) {
            try {
                String path = directory.getCanonicalPath();
                if (path.startsWith(roots[i])) {
                    return roots[i];
                }
            } catch (IOException e) {
                return null;
            }
        }

        return null;
    }

    /**
     * Finds the mount point by walking up the tree while each parent reports the same total space
     * as the start. It returns the highest directory that still matches. For example, if /a/b/c
     * and /a/b report equal totals but /a differs, /a/b is returned. A path that does not exist
     * reports 0, so the first existing parent usually differs and the path itself is returned.
     */
    public static String getMountRoot(File file) {

        if (file == null) {
            return null;
        }

        // walk up the tree until the total space changes: that is the mount point
        long totalSpace = file.getTotalSpace();

        File parentFile = file;
        while ((parentFile = parentFile.getParentFile()) != null) {
            long parentTotalSpace = parentFile.getTotalSpace();

            if (parentTotalSpace != totalSpace) {
                // mount point reached!
                return file.getAbsolutePath();
            }

            file = parentFile;
        }

        // file system root reached
        return file.getAbsolutePath();
    }

    /**
     * One entry of getStorageVolumes; only the mount path is kept.
     */
    static public class StorageVolume {

        public final String path;

        public StorageVolume(final String path, final boolean readonly, final boolean removable, final int volNr) {
            this.path = path;
        }
    }


    /**
     * Returns without any broadcast when the list is null or the folder id is -1. Otherwise each
     * file is encrypted, its source deleted and a row added through dbHandler, followed by a
     * "COMPLETE" broadcast.
     */
    static public void encryptFiles(final GalleryDao dbHandler, long folderId, List<String> imagePathList) throws Exception {
        if (imagePathList == null || folderId == -1) return;

        // An exception on any file stops the remaining files and broadcasts "ERROR" instead of
        // rethrowing. Files processed before that stay encrypted in the vault and recorded in the
        // database.
        try {

            File doNotDeleteDirectory = new File(doNotDeleteDir);
            if (!doNotDeleteDirectory.exists()) {
                // The result of mkdirs is not checked; a missing directory shows up later as an
                // encryption failure.
                doNotDeleteDirectory.mkdirs();
            }

            int count = 0;

            for (String imagePath : imagePathList) {
                count = count + 1;

                // Progress text is a string resource followed by the running position, for example
                // " 3/10" on the third of ten files.
                String progress = DownloadApp.getInstance().getResources().getString(2131820581) + " " + count + "/" + imagePathList.size();
                Intent intent = new Intent("vault_progress");
                intent.putExtra("DATA", progress);

                LocalBroadcastManager.getInstance(DownloadApp.getInstance()).sendBroadcast(intent);

                File sourceFile = new File(imagePath);
                File tempFile = null;
                String thumbPath = null;

                // The branch is chosen from the MIME type derived from the file name. Images and
                // other files get only an encrypted copy; videos also get an encrypted thumbnail.
                if (isImage(MimeUtils.getMimeType(sourceFile.getName()))) {
                    // image is selected. store it in Gallery Vault using the DoNotDelete directory
                    Logger.tag(TAG).log("encrypting image");
                    tempFile = new File(doNotDeleteDirectory, VaultFiles.createRandomName());
                    CryptoUtils.encryptFile(sourceFile, tempFile);
                } else if (isVideo(MimeUtils.getMimeType(sourceFile.getName()))) {
                    // video is selected. store it in Gallery Vault using the DoNotDelete directory
                    // and generate a thumbnail to show in the UI
                    Logger.tag(TAG).log("encrypting video");
                    tempFile = new File(doNotDeleteDirectory, VaultFiles.createRandomName());
                    CryptoUtils.encryptFile(sourceFile, tempFile);

                    String videoPath = sourceFile.getPath();

                    // generate thumbnail
                    File thumbTempFile = new File(DownloadApp.getInstance().getExternalCacheDir(), File.separator + createTimestampName() + ".png");
                    // The thumbnail is rendered from the unencrypted source, so it must be made
                    // before the source is deleted below. It goes to a timestamp-named PNG in the
                    // external cache.
                    CryptoUtils.createVideoThumbnail(videoPath, thumbTempFile);

                    // store the thumbnail in the vault as well
                    File thumbTempFile2 = new File(doNotDeleteDirectory, VaultFiles.createRandomName());
                    // The encrypted thumbnail gets its own random vault name, and the plain PNG in
                    // the cache is deleted right after.
                    CryptoUtils.encryptFile(thumbTempFile, thumbTempFile2);
                    thumbTempFile.delete();

                    thumbPath = thumbTempFile2.getAbsolutePath();
                } else {
                    // other file type is selected. store it in Gallery Vault using the DoNotDelete directory
                    Logger.tag(TAG).log("encrypting others");
                    tempFile = new File(doNotDeleteDirectory, VaultFiles.createRandomName());
                    CryptoUtils.encryptFile(sourceFile, tempFile);
                }

                // finally delete the file
                Logger.tag(TAG).log("deleting source file");
                Logger.tag(TAG).log("tempFile: " + tempFile.getAbsolutePath());
                // The source is removed only after its encryption has returned without throwing,
                // so a failed encryption leaves the original in place.
                VaultFiles.deleteFile(sourceFile);

                // update in gallery db
                GalleryItem galleryItem = new GalleryItem();
                galleryItem.albumId = folderId;
                galleryItem.fileName = sourceFile.getName();
                galleryItem.folderPath = sourceFile.getParent();
                galleryItem.mimeType = MimeUtils.getMimeType(sourceFile.getName());
                // path keeps the original location and vaultPath the encrypted copy; exportFile
                // uses both to restore. thumbnailPath stays null for anything but videos.
                galleryItem.path = sourceFile.getPath();
                galleryItem.vaultPath = tempFile.getPath();
                galleryItem.thumbnailPath = thumbPath;
                galleryItem.dateAdded = System.currentTimeMillis();

                Logger.tag(TAG).log("addImagesToVault: added to gallery db");
                dbHandler.addGalleryItem(galleryItem);
            }
            // Sent only after every file has been processed without an exception.
            Intent intent = new Intent("vault_progress");
            intent.putExtra("DATA", "COMPLETE");

            LocalBroadcastManager.getInstance(DownloadApp.getInstance()).sendBroadcast(intent);

        } catch (Exception e) {
            Intent intent = new Intent("vault_progress");
            intent.putExtra("DATA", "ERROR");

            LocalBroadcastManager.getInstance(DownloadApp.getInstance()).sendBroadcast(intent);
        }
    }


    /**
     * Performs the same per-file steps as encryptFiles, but collects the GalleryItems for the
     * caller instead of writing them to a database, and shows progress in the dialog. Exceptions
     * propagate, and items already built are then not returned even though their files were
     * already moved.
     */
    static public List<GalleryItem> encryptFilesWithProgress(final ProgressDialog progressDialog, long folderId, List<String> imagePathList) throws Exception {

        final List<GalleryItem> galleryItems = new ArrayList<>();

        if (imagePathList == null || folderId == -1) return galleryItems;

        File doNotDeleteDirectory = new File(VaultFiles.doNotDeleteDir);
        if (!doNotDeleteDirectory.exists()) {
            doNotDeleteDirectory.mkdirs();
        }

        int count = 0;

        for (String imagePath : imagePathList) {
            count = count + 1;

            // update the progress
            if (progressDialog != null && progressDialog.isShowing()) {
                // The dialog is updated only while it is showing and has a text view, so a null or
                // dismissed dialog just means no progress display.
                final TextView text = (TextView) progressDialog.findViewById(R.id.text);
                if (text != null) {
                    final String progress = count + "/" + imagePathList.size();

                    // setText is posted to the view's thread, which lets this loop run off the UI
                    // thread; progress is copied into a final local for the Runnable.
                    text.post(new Runnable() {
                        @Override
                        public void run() {
                            text.setText(progress);
                        }
                    });
                }
            }

            File sourceFile = new File(imagePath);
            File tempFile = null;
            String thumbPath = null;

            if (isImage(MimeUtils.getMimeType(sourceFile.getName()))) {
                // image is selected. store it in Gallery Vault using the DoNotDelete directory
                Logger.tag(TAG).log("encrypting image");
                tempFile = new File(doNotDeleteDirectory, VaultFiles.createRandomName());
                CryptoUtils.encryptFile(sourceFile, tempFile);
            } else if (isVideo(MimeUtils.getMimeType(sourceFile.getName()))) {
                // video is selected. store it in Gallery Vault using the DoNotDelete directory
                // and generate a thumbnail to show in the UI
                Logger.tag(TAG).log("encrypting video");
                tempFile = new File(doNotDeleteDirectory, VaultFiles.createRandomName());
                CryptoUtils.encryptFile(sourceFile, tempFile);

                String videoPath = sourceFile.getPath();

                // generate thumbnail
                File thumbTempFile = new File(DownloadApp.getInstance().getExternalCacheDir(), File.separator + VaultFiles.createTimestampName() + ".png");
                CryptoUtils.createVideoThumbnail(videoPath, thumbTempFile);

                // store the thumbnail in the vault as well
                File thumbTempFile2 = new File(doNotDeleteDirectory, VaultFiles.createRandomName());
                CryptoUtils.encryptFile(thumbTempFile, thumbTempFile2);
                thumbTempFile.delete();

                thumbPath = thumbTempFile2.getAbsolutePath();
            } else {
                // other file type is selected. store it in Gallery Vault using the DoNotDelete directory
                Logger.tag(TAG).log("encrypting others");
                tempFile = new File(doNotDeleteDirectory, VaultFiles.createRandomName());
                CryptoUtils.encryptFile(sourceFile, tempFile);
            }

            // finally delete the file
            Logger.tag(TAG).log("deleting source file");
            Logger.tag(TAG).log("tempFile: " + tempFile.getAbsolutePath());
            VaultFiles.deleteFile(sourceFile);

            GalleryItem galleryItem = new GalleryItem();
            galleryItem.albumId = folderId;
            galleryItem.fileName = sourceFile.getName();
            galleryItem.folderPath = sourceFile.getParent();
            galleryItem.mimeType = MimeUtils.getMimeType(sourceFile.getName());
            galleryItem.path = sourceFile.getPath();
            galleryItem.vaultPath = tempFile.getPath();
            galleryItem.thumbnailPath = thumbPath;
            galleryItem.dateAdded = System.currentTimeMillis();
            galleryItems.add(galleryItem);
        }

        // Empty when the input was null or the folder id was -1; otherwise holds one item per
        // file, in input order.
        return galleryItems;
    }

    /**
     * Decrypts an item's vault file back into its original folder and deletes the vault file and
     * any video thumbnail. Returns the same item on success and null on failure. A successful
     * export returns before any of the media scans below.
     */
    static public GalleryItem exportFile(GalleryItem image) throws Exception {
        if (image != null) {
            if (Build.VERSION.SDK_INT > 18) {
                File orgPathFile = new File(image.folderPath);
                // create the folder if it doesn't exist
                DocumentFile actualDocFile = getDocumentFile(orgPathFile, true);
                if (actualDocFile != null) {
                    // original directory is reachable through the doc tree
                    Logger.tag(TAG).log(actualDocFile + ": exists before from doc tree canRead " + actualDocFile.canRead() + " canWrite " + actualDocFile.canWrite());

                    try {
                        DownloadApp.getInstance().getContentResolver().takePersistableUriPermission(Uri.parse(Prefs.getInstance().getString("prefsDocumentTreeUri", "")), Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    } catch (SecurityException e) {
                        Logger.tag(TAG).log(": Security Exception" + e);
                    }

                    Logger.tag(TAG).log(actualDocFile + ": exists before from doc tree canRead " + actualDocFile.canRead() + " canWrite " + actualDocFile.canWrite());

                    // create the target file with a type matching the stored media
                    String subFolder;
                    // The chosen word is passed to createFile as its MIME type, so the new
                    // document is typed as video, image or text.
                    if (isVideo(image.mimeType)) {
                        subFolder = "video";
                    } else if (isImage(image.mimeType)) {
                        subFolder = "image";
                    } else {
                        subFolder = "text";
                    }
                    actualDocFile = actualDocFile.createFile(subFolder, image.fileName);

                    try {
                        DownloadApp.getInstance().getContentResolver().takePersistableUriPermission(Uri.parse(Prefs.getInstance().getString("prefsDocumentTreeUri", "")), Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    } catch (SecurityException e) {
                        Logger.tag(TAG).log(": Security Exception" + e);
                    }

                    Logger.tag(TAG).log(actualDocFile + ": exists before from doc tree canRead " + actualDocFile.canRead() + " canWrite " + actualDocFile.canWrite());
                    // The output stream is opened before the vault file is checked. When there is
                    // nothing to decrypt it is closed below, and the empty created document stays.
                    OutputStream os = DownloadApp.getInstance().getContentResolver().openOutputStream(actualDocFile.getUri());

                    File tempFile = new File(image.vaultPath);
                    if (tempFile.exists()) {
                        // restore the file
                        CryptoUtils.decryptToStream(new File(image.vaultPath), os);
                        // delete the tempfile
                        VaultFiles.deleteFile(tempFile);
                        // delete thumbnail if it exists
                        if (isVideo(image.mimeType)) {
                            File thumbFile = new File(image.thumbnailPath);
                            if (thumbFile.exists()) {
                                VaultFiles.deleteFile(thumbFile);
                            }
                        }

                        Logger.tag(TAG).log(": export completed for " + image);
                        // The vault copy and thumbnail are already deleted at this point, so the
                        // item's vaultPath and thumbnailPath no longer point to files.
                        return image;
                    }
                    // decryptToStream closes the stream; without a vault file it is closed here.
                    os.close();

                } else {
                    //doc folder doesn't exist using normal export procedure
                    if (!orgPathFile.exists()) {
                        orgPathFile.mkdirs();
                    }

                    // create the file if it doesn't exist
                    File orgFile = new File(orgPathFile, image.fileName);
                    if (!orgFile.exists()) {
                        orgFile.createNewFile();
                    }

                    File tempFile = new File(image.vaultPath);
                    if (tempFile.exists()) {
                        // restore the file
                        CryptoUtils.decrypt(new File(image.vaultPath), orgFile);
                        // delete the tempfile
                        VaultFiles.deleteFile(tempFile);
                        // delete thumbnail if it exists
                        if (isVideo(image.mimeType)) {
                            File thumbFile = new File(image.thumbnailPath);
                            if (thumbFile.exists()) {
                                VaultFiles.deleteFile(thumbFile);
                            }
                        }

                        Logger.tag(TAG).log(": export completed for " + image);
                        return image;
                    }
                }

                // Reached only when no vault file was found, so the folder scan here and the one
                // at the end both run on that path.
                MediaScannerConnection.scanFile(DownloadApp.getInstance().getApplicationContext(),
                        new String[]{image.folderPath}, null, null);
            } else {
                // Below API 19 no document tree is used, and the same plain create, decrypt and
                // delete steps apply.
                File orgPathFile = new File(image.folderPath);
                // create the folder if it doesn't exist
                if (!orgPathFile.exists()) {
                    orgPathFile.mkdirs();
                }

                // create the file if it doesn't exist
                File orgFile = new File(orgPathFile, image.fileName);
                if (!orgFile.exists()) {
                    orgFile.createNewFile();
                }

                File tempFile = new File(image.vaultPath);
                if (tempFile.exists()) {
                    // restore the file
                    CryptoUtils.decrypt(new File(image.vaultPath), orgFile);
                    // delete the tempfile
                    VaultFiles.deleteFile(tempFile);
                    // delete thumbnail if it exists
                    if (isVideo(image.mimeType)) {
                        File thumbFile = new File(image.thumbnailPath);
                        if (thumbFile.exists()) {
                            VaultFiles.deleteFile(thumbFile);
                        }
                    }

                    Logger.tag(TAG).log(": export completed for " + image);
                    return image;
                }

                MediaScannerConnection.scanFile(DownloadApp.getInstance().getApplicationContext(),
                        new String[]{image.folderPath}, null, null);
            }
        }

        // Every failure path with a non-null item rescans the original folder before null is
        // returned.
        if (image != null) {
            MediaScannerConnection.scanFile(DownloadApp.getInstance().getApplicationContext(),
                    new String[]{image.folderPath}, null, null);
        }
        Logger.tag(TAG).log(": export failed for " + image);
        return null;
    }


    /**
     * Returns the mount roots of the app's external files directories, or null instead of an empty
     * list.
     */
    public static List<String> getStoragePaths(final boolean only_writable) {
        File[] files = ContextCompat.getExternalFilesDirs(DownloadApp.getInstance(), null);
        if (files == null || files.length == 0)
            return null; // no storages available

        // With a single directory, it must be mounted. When only_writable is false, an emulated
        // primary volume also gives null, so a device with only internal shared storage reports no
        // paths.
        if (files.length == 1) {
            if (files[0] == null)
                return null; // no external storage present

            String state = StorageStateHelper.getStorageState(files[0]);
            if (!Environment.MEDIA_MOUNTED.equals(state))
                return null;

            if (!only_writable && Environment.isExternalStorageEmulated())
                return null; // only emulated storage present
        }

        List<String> storageDirectories = new ArrayList<>();
        // The primary directory files[0] is included only when writable paths are requested or it
        // is the sole directory; otherwise the list holds only secondary volumes.
        if (only_writable || files.length == 1) {
            storageDirectories.add(getMountRoot(files[0]));
        }

        // Starts at index 1 because files[0] was handled above. Null entries are unavailable
        // volumes, and only volumes in MEDIA_MOUNTED state count, so read-only mounts are left
        // out.
        for (int i = 1; i < files.length; i++) {
            File file = files[i];
            if (file == null)
                continue;
            String state = StorageStateHelper.getStorageState(file);
            if (Environment.MEDIA_MOUNTED.equals(state)) { // only mounted media
                storageDirectories.add(getMountRoot(files[i]));
            }
        }

        if (storageDirectories.isEmpty())
            storageDirectories = null;
        return storageDirectories;
    }

    /**
     * Return DocumentFile object corresponding to the given path, creating missing entries
     *
     * @param file        The path
     * @param isDirectory Whether the URI given points to a directory
     * @return The DocumentFile, or null if the path is not under a known storage root
     */
    public static DocumentFile getDocumentFile(final File file, final boolean isDirectory) {
        // The root comes from getStorageRoot, so a file on primary storage or outside every
        // secondary root yields null here.
        String baseFolder = getStorageRoot(file);
        if (baseFolder == null) {
            return null;
        }

        String relativePath;
        try {
            String fullPath = file.getCanonicalPath();
            // Drops the root plus the following separator. For example, root "/storage/ABCD-1234"
            // and path "/storage/ABCD-1234/DCIM/a.jpg" give "DCIM/a.jpg", which splits into "DCIM"
            // and "a.jpg". The root itself gives "" and no parts: the tree root is returned.
            relativePath = fullPath.substring(Math.min(baseFolder.length() + 1, fullPath.length()));
        } catch (IOException e) {
            return null;
        }

        // The saved tree URI is read on every call, so a new grant saved to Prefs takes effect at
        // the next call.
        String treeUriString = Prefs.getInstance().getString("prefsDocumentTreeUri", "");
        Uri treeUri = Uri.parse(treeUriString);
        if (treeUri == null) {
            return null;
        }

        // Path parts are resolved starting from the document that the saved tree URI points to.
        DocumentFile document = DocumentFile.fromTreeUri(DownloadApp.getInstance(), treeUri);
        String[] parts = relativePath.isEmpty() ? new String[0] : relativePath.split("\\/");
        for (int i = 0; i < parts.length; i++) {
            // Each part is looked up under the previous document. A missing part is created as a
            // directory if it is not the last part, or if isDirectory is set; otherwise it is
            // created as a file typed "image". For example, "DCIM/a.jpg" with isDirectory false
            // creates DCIM if needed, then a.jpg as a file.
            DocumentFile nextDocument = document.findFile(parts[i]);

            if (nextDocument == null) {
                if ((i < parts.length - 1) || isDirectory) {
                    nextDocument = document.createDirectory(parts[i]);
                } else {
                    nextDocument = document.createFile("image", parts[i]);
                }
            }
            document = nextDocument;
        }

        return document;

    }

    /**
     * Adds the first volume from getStorageVolumes, which is the primary volume whenever that is
     * mounted, then getPrimaryStoragePath. The list can hold zero, one or two entries and is not
     * deduplicated.
     */
    public static List<String> getAllStoragePaths() {
        List<String> storagePaths = new ArrayList<>();
        try {
            List<VaultFiles.StorageVolume> storageVolumes = getStorageVolumes();
            if (storageVolumes != null && !storageVolumes.isEmpty())
                storagePaths.add(storageVolumes.get(0).path);
        } catch (Exception e) {
            // volumes unavailable, fall back to the primary storage path
        }
        String primaryStoragePath = getPrimaryStoragePath();
        if (primaryStoragePath != null)
            storagePaths.add(primaryStoragePath);
        return storagePaths;
    }
}
