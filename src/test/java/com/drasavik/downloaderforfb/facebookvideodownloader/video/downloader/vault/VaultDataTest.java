/*
 * Checks the vault's data path without any screen: the file cipher on its own, VaultIntentService
 * locking and unlocking files from intents, and ShareViaActivity taking files shared into it.
 * Tests write real files under external storage and start the service or activity. They then poll
 * with waitFor until files move and rows appear, reading Room data through the dao's LiveData or
 * on one shared worker thread. A VaultViewModel built separately in a test still receives the
 * service's progress strings. onWorkerQuietly and waitFor are package-visible, so VaultScreensTest
 * reuses them.
 */
package com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.vault;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.R;
import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.vault.activity.ShareViaActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import unnamed.Album;
import unnamed.AlbumGroup;
import unnamed.CryptoUtils;
import unnamed.GalleryDao;
import unnamed.GalleryItem;
import unnamed.VaultViewModel;

@RunWith(RobolectricTestRunner.class)
public class VaultDataTest {
    /**
     * One thread is shared by all tests in the class, so dao calls from a test run one at a time
     * and off the main thread.
     */
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void encryptThenDecryptGivesTheSameBytes() throws Exception {
        File plain = newFile("DCIM", "plain.jpg", "secret picture bytes");
        File encrypted = new File(app.getCacheDir(), "enc");
        File decrypted = new File(app.getCacheDir(), "dec.jpg");

        CryptoUtils.encryptFile(plain, encrypted);
        CryptoUtils.decrypt(encrypted, decrypted);

        byte[] plainBytes = Files.readAllBytes(plain.toPath());
        // ISO-8859-1 maps every byte to one character, so any ciphertext decodes without error.
        // The plaintext word must not appear in the result.
        assertFalse(new String(Files.readAllBytes(encrypted.toPath()), "ISO-8859-1").contains("secret"));
        assertArrayEquals(plainBytes, Files.readAllBytes(decrypted.toPath()));
    }

    @Test
    public void lockServiceHidesAFileAndReportsProgressToTheScreen() throws Exception {
        // This model is built with null and never handed to the service. It still sees the
        // progress strings, which is what the test relies on.
        VaultViewModel screen = new VaultViewModel(null);
        List<String> progress = new ArrayList<>();
        screen.connectionState.observeForever(progress::add);
        File photo = newFile("DCIM", "photo.jpg", "photo bytes");
        VaultIntentService service = lock(photo, 1);
        // The first report ends with " 1/1" for a single file, and COMPLETE marks the end of the
        // run.
        waitFor(() -> progress.contains("COMPLETE"));
        assertTrue(progress.get(0).endsWith(" 1/1"));

        GalleryItem item = onlyItem(service.galleryDao);
        assertFalse(photo.exists());
        assertEquals("photo.jpg", item.fileName);
        assertEquals(photo.getParent(), item.folderPath);
        // Type-1 files land in album 1. This lookup is a Room query, so it runs on the worker.
        Album images = onWorker(() -> service.galleryDao.getAlbum(1));
        assertEquals(images.id, item.albumId);
        File hidden = new File(item.vaultPath);
        assertTrue(hidden.exists());
        File check = new File(app.getCacheDir(), "check");
        // Decrypting the hidden copy must give back the original bytes.
        CryptoUtils.decrypt(hidden, check);
        assertEquals("photo bytes", new String(Files.readAllBytes(check.toPath()), "UTF-8"));
    }

    @Test
    public void unlockServiceRestoresTheFileAndRemovesTheRow() throws Exception {
        File photo = newFile("Pictures", "holiday.png", "holiday bytes");
        VaultIntentService service = lock(photo, 1);
        GalleryItem item = onlyItem(service.galleryDao);

        ArrayList<Long> ids = new ArrayList<>();
        ids.add(item.id);
        // Calls onStartCommand directly on the running service with a new start id, 2, as a second
        // start would.
        service.onStartCommand(new Intent(app, VaultIntentService.class)
                .setAction("com.gallery.lock.secure.action.unlock")
                .putExtra("com.gallery.lock.secure.extra.data", ids), 0, 2);
        // Waits for both effects: the restored file and the deleted row. The dao read runs on the
        // worker on every poll.
        waitFor(() -> photo.exists() && onWorkerQuietly(() -> service.galleryDao.getItem(item.id)) == null);

        assertEquals("holiday bytes", new String(Files.readAllBytes(photo.toPath()), "UTF-8"));
        assertFalse(new File(item.vaultPath).exists());
    }

    @Test
    public void sharingImagesFromAnotherAppPutsThemInTheVault() throws Exception {
        File first = newFile("Download", "a.jpg", "first");
        File second = newFile("Download", "b.jpg", "second");
        ArrayList<Uri> uris = new ArrayList<>();
        uris.add(Uri.fromFile(first));
        uris.add(Uri.fromFile(second));
        Intent send = new Intent(Intent.ACTION_SEND_MULTIPLE).setType("image/*")
                .putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);

        // create() alone is enough here, because the shared files are handled during onCreate.
        ShareViaActivity activity = Robolectric.buildActivity(ShareViaActivity.class, send).create().get();
        GalleryDao dao = activity.lockHelper;
        waitFor(() -> items(dao).size() == 2);

        // Shared images go into the album named by the images string.
        Album album = onWorker(() -> dao.findAlbumByName(activity.getString(R.string.images)));
        assertNotNull(album);
        for (GalleryItem item : items(dao)) {
            assertEquals(album.id, item.albumId);
            assertTrue(new File(item.vaultPath).exists());
        }
        assertFalse(first.exists());
        assertFalse(second.exists());
    }

    @Test
    public void sharingTextIsRefused() {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "hello");

        ShareViaActivity activity = Robolectric.buildActivity(ShareViaActivity.class, send).create().get();

        // Text is turned away: the activity finishes at once and starts no service.
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void hidingVideosLeavesNoPlainThumbnailInTheCache() throws Exception {
        // One video is hidden through the lock service and one through sharing, so the cache check
        // covers both paths.
        lock(newFile("Movies", "clip.mp4", "clip bytes"), 2);
        ArrayList<Uri> uris = new ArrayList<>();
        uris.add(Uri.fromFile(newFile("Movies", "shared.mp4", "shared bytes")));
        Intent send = new Intent(Intent.ACTION_SEND_MULTIPLE).setType("video/*")
                .putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        GalleryDao dao = Robolectric.buildActivity(ShareViaActivity.class, send).create().get().lockHelper;
        waitFor(() -> items(dao).size() == 2);

        // An empty listing is expected, not null. The external cache directory must exist and hold
        // nothing after both videos are hidden.
        assertArrayEquals(new String[0], app.getExternalCacheDir().list());
    }

    @Test
    public void unlockGoesOnPastAnItemAlreadyRestoredAndCompletesOnce() throws Exception {
        File photo = newFile("Pictures", "kept.png", "kept bytes");
        VaultIntentService service = lock(photo, 1);
        GalleryItem item = onlyItem(service.galleryDao);
        // Lets the first run stop itself before the unlock run begins, so the progress counted
        // below comes from the unlock alone.
        waitFor(() -> shadowOf(service).isStoppedBySelf());
        VaultViewModel screen = new VaultViewModel(null);
        List<String> progress = new ArrayList<>();
        screen.connectionState.observeForever(progress::add);

        ArrayList<Long> ids = new ArrayList<>();
        // item.id + 1 has no row, since only one item was locked. It comes first, so the real id
        // follows a lookup that finds nothing.
        ids.add(item.id + 1);
        ids.add(item.id);
        service.onStartCommand(new Intent(app, VaultIntentService.class)
                .setAction("com.gallery.lock.secure.action.unlock")
                .putExtra("com.gallery.lock.secure.extra.data", ids), 0, 2);
        // Waits until the last report is COMPLETE and the row is gone. The assertion below then
        // checks that COMPLETE was reported only once.
        waitFor(() -> photo.exists() && !progress.isEmpty() && progress.get(progress.size() - 1).equals("COMPLETE")
                && onWorkerQuietly(() -> service.galleryDao.getItem(item.id)) == null);

        assertEquals(1, Collections.frequency(progress, "COMPLETE"));
    }

    @Test
    public void stickyRestartWithoutAnIntentStopsTheService() {
        VaultIntentService service = Robolectric.buildService(VaultIntentService.class).create().get();
        // With no intent there is no work. The service must leave the foreground and stop itself.
        service.onStartCommand(null, Service.START_FLAG_RETRY, 1);

        assertTrue(shadowOf(service).isForegroundStopped());
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    /**
     * Starts VaultIntentService with the lock action for one path, then waits until the file is
     * gone and exactly one row exists. type selects the album: these tests pass 1 for photos and 2
     * for videos.
     */
    private VaultIntentService lock(File file, int type) throws Exception {
        ArrayList<String> paths = new ArrayList<>();
        paths.add(file.getPath());
        Intent intent = new Intent(app, VaultIntentService.class)
                .setAction("com.gallery.lock.secure.action.lock")
                .putExtra("com.gallery.lock.secure.extra.type", type)
                .putStringArrayListExtra("com.gallery.lock.secure.extra.data", paths);
        // create() followed by startCommand(0, 1) delivers the intent with flags 0 and start id 1,
        // as a first start would.
        VaultIntentService service = Robolectric.buildService(VaultIntentService.class, intent).create().startCommand(0, 1).get();
        waitFor(() -> !file.exists() && items(service.galleryDao).size() == 1);
        return service;
    }

    private GalleryItem onlyItem(GalleryDao dao) throws Exception {
        List<GalleryItem> items = items(dao);
        assertEquals(1, items.size());
        return items.get(0);
    }

    /** Every vault item, read through the dao's live query. */
    private static List<GalleryItem> items(GalleryDao dao) {
        LiveData<List<AlbumGroup>> live = dao.getAlbumGroups();
        AtomicReference<List<AlbumGroup>> value = new AtomicReference<>();
        Observer<List<AlbumGroup>> observer = value::set;
        // A LiveData query computes only while it is observed, so an observer stays attached until
        // the first value arrives.
        live.observeForever(observer);
        try {
            waitFor(() -> value.get() != null);
        } finally {
            // The observer is removed in finally, so a timed-out wait leaves no observer behind.
            live.removeObserver(observer);
        }
        List<GalleryItem> all = new ArrayList<>();
        // Flattens the groups; a group with no items adds nothing.
        for (AlbumGroup group : value.get()) all.addAll(group.items);
        return all;
    }

    private File newFile(String folder, String name, String content) throws IOException {
        File dir = new File(Environment.getExternalStorageDirectory(), folder);
        dir.mkdirs();
        File file = new File(dir, name);
        // Overwrites any earlier file of the same name with the given text as UTF-8.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content.getBytes("UTF-8"));
        }
        return file;
    }

    /** Room refuses queries on the main thread. */
    private static <T> T onWorker(Callable<T> call) throws Exception {
        // Blocks until the worker has run the call. An exception thrown inside comes back wrapped
        // in an ExecutionException.
        return WORKER.submit(call).get();
    }

    /**
     * Same as onWorker, but throws only AssertionError, so it can be called inside BooleanSupplier
     * lambdas, which cannot throw checked exceptions.
     */
    static <T> T onWorkerQuietly(Callable<T> call) {
        try {
            return onWorker(call);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Polls the condition until it holds or ten seconds pass, then fails with "timed out". Each
     * round drains the main looper, so LiveData updates and callbacks posted by background threads
     * get delivered. It then sleeps 20 ms to let those threads progress. A condition that is
     * already true returns at once without idling.
     */
    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
