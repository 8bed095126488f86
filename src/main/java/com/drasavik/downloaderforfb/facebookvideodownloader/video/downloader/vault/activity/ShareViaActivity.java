/*
 * Receives images and videos shared from other apps and moves them into the vault. onCreate
 * injects dependencies, shows the processing dialog and routes by intent action and MIME type: one
 * item goes to handleSingleShare, several go to handleMultipleShare, and anything else gets a
 * toast and finish. Both handlers run on the injected executor, resolve each shared Uri to a File
 * through MimeUtils.getFile, and finish the activity on every path. The single path hands the file
 * path to VaultIntentService, while the multiple path encrypts through VaultFiles and stores the
 * results with GalleryDao.
 */
package com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.vault.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.R;
import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.vault.VaultIntentService;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import javax.inject.Inject;

import unnamed.Album;
import unnamed.GalleryDao;
import unnamed.GalleryItem;
import unnamed.ActivityInjector;
import unnamed.Logger;
import unnamed.MimeUtils;
import unnamed.VaultFiles;

public class ShareViaActivity extends BaseActivity {

    /**
     * Looks up target albums and stores the gallery items produced by handleMultipleShare.
     */
    @Inject
    public GalleryDao lockHelper;
    @Inject
    public Executor executor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this,android.R.color.transparent)));
        // Injection must run before either handler, because both use executor and the multiple
        // path also uses lockHelper.
        ActivityInjector.inject(this);
        showProcessingDialog();

        Intent intent = getIntent();

        if (intent != null) {
            String action = intent.getAction();
            String type = intent.getType();

            if (Intent.ACTION_SEND.equals(action) && type != null) {
                if (type.startsWith("image/")) {
                    handleSingleShare(intent);
                } else if (type.startsWith("video/")) {
                    handleSingleShare(intent);
                } else {
                    Toast.makeText(this, "Please lock videos or images only", Toast.LENGTH_SHORT).show();
                    finish();
                }
            } else if (Intent.ACTION_SEND_MULTIPLE.equals(action) && type != null) {
                if (type.startsWith("image/") || type.startsWith("video/")) {
                    handleMultipleShare(intent);
                } else {
                    Toast.makeText(this, "Please lock videos or images only", Toast.LENGTH_SHORT).show();
                    finish();
                }
            } else {
                Toast.makeText(this, "Please lock videos or images only", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    /**
     * Resolves the single EXTRA_STREAM Uri and, if its File exists, starts VaultIntentService with
     * the lock action, an item type code and a one-element path list. The success path finishes
     * without dismissing the dialog or showing a toast.
     */
    public final void handleSingleShare(Intent intent) {
        executor.execute(() -> {
            Uri uri = intent.getParcelableExtra(Intent.EXTRA_STREAM);

            if (uri != null) {
                Logger.forTag(logTag).debug(": uri " + uri);
                final List<String> mSelectedItems = new ArrayList<>();
                String filePath = null;
                File file = MimeUtils.getFile(getApplicationContext(),uri);
                // Only an existing file is added to the list. A null or missing file takes the
                // error exit below.
                if (file != null && file.exists()) {
                    filePath = file.getAbsolutePath();
                    Logger.forTag(logTag).debug("File: " + filePath);
                    mSelectedItems.add(filePath);
                }

                if (file == null || !file.exists()) {
                    dismissDialogOnUiThread();
                    showToast("Error Occurred while saving file");
                    finish();
                    return;
                }

                int itemType;

                // GIF is checked before video: the code is 1 when VaultFiles.isGif accepts the
                // name's MIME type, 2 when isVideo does, and 0 otherwise.
                if (VaultFiles.isGif(MimeUtils.getMimeType(file.getName())))
                    itemType = 1;
                else if (VaultFiles.isVideo(MimeUtils.getMimeType(file.getName()))) {
                    itemType = 2;
                } else {
                    itemType = 0;
                }

                try {
                    Intent intentExport = new Intent(this, VaultIntentService.class);
                    intentExport.setAction("com.gallery.lock.secure.action.lock");
                    intentExport.putExtra("com.gallery.lock.secure.extra.type", itemType);
                    intentExport.putStringArrayListExtra("com.gallery.lock.secure.extra.data", (ArrayList<String>) mSelectedItems);
                    startService(intentExport);
                } catch (Exception ex) {
                    Logger.forTag(logTag).debug(": exception in adding file to vault" + ex);
                }
                finish();
            } else {
                dismissDialogOnUiThread();
                showToast("Error Occurred while saving file");
                finish();
            }
        });
    }

    /**
     * Keeps only Uris whose File exists; unresolvable items are skipped without notice, and the
     * error exit runs only when none remain.
     */
    public final void handleMultipleShare(Intent intent) {
        executor.execute(() -> {
            List<Uri> imageUris = intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);

            if (imageUris != null && !imageUris.isEmpty()) {

                File file;
                List<String> mSelectedItems = new ArrayList<>();

                for (Uri imageUri : imageUris) {
                    file = MimeUtils.getFile(getApplicationContext(),imageUri);
                    if (file != null && file.exists()) {
                        String filePath = file.getAbsolutePath();
                        Logger.forTag(logTag).debug("File: " + filePath);
                        mSelectedItems.add(filePath);
                    }
                }

                if (mSelectedItems.size() > 0) {

                    Album album;

                    // The album is picked from the first kept file alone, so a shared video
                    // followed by a photo puts both into the videos album. Lookup is by the
                    // localized album name.
                    if (VaultFiles.isGif(MimeUtils.getMimeType
                            (new File(mSelectedItems.get(0)).getName())))
                        album = lockHelper.getAlbumByName(getString(R.string.gifs));
                    else if (VaultFiles.isVideo(MimeUtils.getMimeType
                            (new File(mSelectedItems.get(0)).getName()))) {
                        album = lockHelper.getAlbumByName(getString(R.string
                                .videos));
                    } else {
                        album = lockHelper.getAlbumByName(getString(R.string.images));
                    }


                    try {
                        // Items are inserted only if encryptFilesWithProgress returns normally.
                        // Any exception from the album access, encryption or insertion takes the
                        // error exit.
                        List<GalleryItem> galleryItemList = VaultFiles.encryptFilesWithProgress(progressDialog, album.id, mSelectedItems);
                        lockHelper.insertItems(galleryItemList);
                        showToast(getString(R.string.item_exported));
                        finish();
                    } catch (Exception ex) {
                        if (ex.getMessage() != null)
                            Logger.forTag(logTag).debug("handleSendMultipleImages: " + ex.getMessage());
                        dismissDialogOnUiThread();
                        showToast("Error Occurred while saving file");
                        finish();
                    }
                } else {
                    dismissDialogOnUiThread();
                    showToast("Error Occurred while saving file");
                    finish();
                }
            } else {
                // Also reached when the list extra is present but empty.
                dismissDialogOnUiThread();
                showToast("Error Occurred while saving file");
                Logger.forTag(logTag).debug("uri is null");
                finish();
            }
        });
    }
}
