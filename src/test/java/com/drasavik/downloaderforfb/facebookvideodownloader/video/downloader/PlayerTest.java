/*
 * Robolectric tests of PlayerActivity. They cover playback of a file path, of a FileProvider
 * content URI and of a decrypted vault item, and the play/pause and controls toggles. They also
 * cover back/forward stepping through the download folder newest first, position and file restored
 * after recreation, and error dialogs that finish the activity. setUpMedia runs before each test,
 * so every source looks like a 5-second clip and FileProvider starts from an empty cache. The
 * helpers write tiny files with a video header and chosen modification times. waitUntil alternates
 * draining the main looper with short sleeps, so work done on the player's executor can post its
 * results back.
 */
package com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import unnamed.CryptoUtils;
import unnamed.GalleryItem;
import unnamed.SettingsStore;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {

    @Before
    public void setUp() throws Exception {
        setUpMedia();
    }

    /**
     * Every source the player opens is a 5 s clip that prepares at once. Downloads go to a folder
     * of external storage (Robolectric's public Download folder lies outside it). FileProvider keeps
     * the folders of the first test's app in a static cache; each test has new ones.
     */
    static void setUpMedia() throws Exception {
        // MediaInfo(5000, 0) means a 5000 ms duration and no preparation delay, so the clip plays
        // as soon as it is opened.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
        // Sources opened through a file descriptor, as content URIs and vault files may be, are
        // keyed by their offset, so the shadow player can accept them.
        DataSource.setFileDescriptorTransform((fd, offset) -> "fd" + offset);
        SettingsStore.getInstance().setDownloadDir(new File(Environment.getExternalStorageDirectory(), "Videos").getPath());
        // sCache is private, so it is reached by reflection; get(null) works because the field is
        // static.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /**
     * Writes 12 header bytes that spell an MP4 file-type box, then sets the modification time; the
     * folder tests give older files smaller times to fix the newest-first order.
     */
    static File video(File dir, String name, long modified) throws IOException {
        // mkdirs returns false when the folder already exists; that result is ignored because
        // FileOutputStream throws anyway if the folder is truly missing.
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        }
        file.setLastModified(modified);
        return file;
    }

    /**
     * Up to 500 rounds of one idle and one 10 ms sleep, so about five seconds. The sleep gives
     * background threads time to post; the final assert fails the test if the condition never came
     * true.
     */
    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static ActivityController<PlayerActivity> play(Intent intent) throws InterruptedException {
        // setup() runs create, start, postCreate, resume and visible, which playback needs before
        // it can begin.
        ActivityController<PlayerActivity> controller = Robolectric.buildActivity(PlayerActivity.class, intent).setup();
        PlayerActivity player = controller.get();
        // The null check covers early rounds in which videoView may still be unset.
        waitUntil(() -> player.videoView != null && player.videoView.isPlaying());
        return controller;
    }

    private static Intent pathIntent(File file) {
        return new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class).putExtra("DATA", file.getAbsolutePath());
    }

    @Test
    public void playsFileGivenByPathWithControls() throws Exception {
        File clip = video(DownloadApp.getDownloadFolder(), "clip.mp4", 1000);
        PlayerActivity player = play(pathIntent(clip)).get();

        assertEquals(clip.getAbsolutePath(), player.currentPath);
        // The 5000 ms duration from setUpMedia shows as "00:05" and becomes the seek bar maximum,
        // so the seek bar counts milliseconds.
        assertEquals("00:05", ((TextView) player.findViewById(R.id.trackTimeView)).getText().toString());
        assertEquals(5000, ((SeekBar) player.findViewById(R.id.playerSeekbar)).getMax());

        // A tap shows the controls, the next hides them.
        View controls = player.findViewById(R.id.player_controls);
        assertEquals(View.INVISIBLE, controls.getVisibility());
        tap(player.videoView);
        assertEquals(View.VISIBLE, controls.getVisibility());
        tap(player.videoView);
        assertEquals(View.INVISIBLE, controls.getVisibility());

        player.findViewById(R.id.play_pause_btn).performClick();
        assertFalse(player.videoView.isPlaying());
        player.findViewById(R.id.play_pause_btn).performClick();
        assertTrue(player.videoView.isPlaying());
    }

    /**
     * Only ACTION_DOWN is dispatched, with no matching UP; the visibility checks show that this
     * alone toggles the controls.
     */
    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
    }

    @Test
    public void playsContentUriFromOtherApps() throws Exception {
        // The clip lies in the cache dir and is shared through the app's ".provider" authority, so
        // the player gets a content URI, not a path; the cache cleared in setUpMedia makes the
        // provider read this app's path settings.
        File clip = video(RuntimeEnvironment.getApplication().getCacheDir(), "shared.mp4", 1000);
        Intent view = new Intent(Intent.ACTION_VIEW, FileProvider.getUriForFile(RuntimeEnvironment.getApplication(),
                RuntimeEnvironment.getApplication().getPackageName() + ".provider", clip));
        assertTrue(play(view).get().videoView.isPlaying());
    }

    @Test
    public void backAndForwardWrapAroundTheDownloadedVideos() throws Exception {
        File folder = DownloadApp.getDownloadFolder();
        // Newest first: c, b, a.
        File a = video(folder, "a.mp4", 1000);
        File b = video(folder, "b.mp4", 2000);
        File c = video(folder, "c.mp4", 3000);
        PlayerActivity player = play(pathIntent(c)).get();
        // The folder listing fills in apart from playback starting, so the buttons are pressed
        // only once all three files are listed.
        waitUntil(() -> player.videoPaths != null && player.videoPaths.size() == 3);

        // The list is [c, b, a] and c is index 0. Back from 0 wraps to 2 (a), forward from 2 wraps
        // to 0 (c), and forward again reaches 1 (b).
        player.findViewById(R.id.play_back_btn).performClick();
        waitUntil(() -> a.getAbsolutePath().equals(player.currentPath) && player.videoView.isPlaying());
        player.findViewById(R.id.play_forward_btn).performClick();
        waitUntil(() -> c.getAbsolutePath().equals(player.currentPath) && player.videoView.isPlaying());
        player.findViewById(R.id.play_forward_btn).performClick();
        waitUntil(() -> b.getAbsolutePath().equals(player.currentPath));
    }

    @Test
    public void recreationResumesTheFileAndPositionItWasOn() throws Exception {
        File folder = DownloadApp.getDownloadFolder();
        File first = video(folder, "first.mp4", 1000);
        File second = video(folder, "second.mp4", 2000);
        ActivityController<PlayerActivity> controller = play(pathIntent(first));
        PlayerActivity player = controller.get();
        waitUntil(() -> player.videoPaths != null);
        // The list is [second, first] and first is index 1, so forward wraps to index 0, the
        // second file.
        player.findViewById(R.id.play_forward_btn).performClick();
        // currentPath moves before the new file reaches the view: wait for the executor and its post.
        CountDownLatch switched = new CountDownLatch(1);
        // await blocks the test thread until the executor reaches the latch task; the idle that
        // follows runs the switch's post to the main thread.
        player.executor.execute(switched::countDown);
        switched.await();
        shadowOf(Looper.getMainLooper()).idle();
        waitUntil(() -> second.getAbsolutePath().equals(player.currentPath) && player.videoView.isPlaying());
        // Advancing the main looper clock by two seconds plays the clip to about 2000 ms, the
        // position the restored activity is checked against.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));

        // recreate destroys and rebuilds the activity through saved instance state, so the file
        // and position below come from what the player saved.
        controller.recreate();
        PlayerActivity restored = controller.get();
        waitUntil(() -> restored.videoView.getDuration() == 5000);
        assertEquals(second.getAbsolutePath(), restored.currentPath);
        // A 200 ms tolerance allows for drift between the saved and the restored position.
        assertEquals(2000, restored.videoView.getCurrentPosition(), 200);

        // The next file starts from its beginning, not from the restored position.
        waitUntil(() -> restored.videoPaths != null);
        // From the second file (index 0) forward moves to index 1, the first file.
        restored.findViewById(R.id.play_forward_btn).performClick();
        CountDownLatch switchedAgain = new CountDownLatch(1);
        restored.executor.execute(switchedAgain::countDown);
        switchedAgain.await();
        waitUntil(() -> first.getAbsolutePath().equals(restored.currentPath) && restored.videoView.isPlaying());
        // A position near 0 shows that the restored offset was used only once, for the file that
        // was restored.
        assertEquals(0, restored.videoView.getCurrentPosition(), 200);
    }

    @Test
    public void playsDecryptedVaultVideo() throws Exception {
        File plain = video(RuntimeEnvironment.getApplication().getCacheDir(), "plain.mp4", 1000);
        File encrypted = new File(RuntimeEnvironment.getApplication().getFilesDir(), "vault.bin");
        // Only the encrypted copy in the files dir is referenced by the item, so the player must
        // decrypt it to play.
        CryptoUtils.encryptFile(plain, encrypted);
        GalleryItem item = new GalleryItem();
        item.id = 7;
        item.fileName = "plain.mp4";
        item.mimeType = "video/mp4";
        item.vaultPath = encrypted.getPath();

        PlayerActivity player = playVaultItem(item);

        waitUntil(() -> player.videoView.isPlaying());
        assertEquals(View.GONE, player.findViewById(R.id.progressBar).getVisibility());
        // The external cache dir must be empty afterwards, so no file may be left there once
        // playback has started.
        assertEquals(0, player.getExternalCacheDir().list().length);
    }

    /** Starts the player on a vault item, stored (off the main thread, as Room wants) once the player is injected. */
    private static PlayerActivity playVaultItem(GalleryItem item) throws InterruptedException {
        // Only create() runs at first, which injects galleryDao, so the item can be stored before
        // the later lifecycle steps look it up by its "imageItem" id.
        ActivityController<PlayerActivity> controller = Robolectric.buildActivity(PlayerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class).putExtra("imageItem", item.id)).create();
        PlayerActivity player = controller.get();
        Thread insert = new Thread(() -> {
            item.albumId = player.galleryDao.getAlbum(2).id;
            player.galleryDao.addGalleryItem(item);
        });
        insert.start();
        // join waits until the insert thread has finished before the player goes on to load the
        // item.
        insert.join();
        // These are the steps setup() would have run after create.
        controller.start().postCreate(null).resume().visible();
        return player;
    }

    @Test
    public void vaultVideoThatCannotBeReadShowsErrorAndFinishes() throws Exception {
        GalleryItem item = new GalleryItem();
        item.id = 8;
        item.fileName = "gone.mp4";
        // The vault path names a file that is never written, so decryption cannot read it.
        item.vaultPath = new File(RuntimeEnvironment.getApplication().getFilesDir(), "gone.bin").getPath();
        PlayerActivity player = playVaultItem(item);

        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // Pressing the positive button should finish the activity; the idle runs the work queued
        // by the click before isFinishing is checked.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player.isFinishing());
    }

    @Test
    public void unknownVaultIdShowsErrorAndFinishes() throws Exception {
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class).putExtra("imageItem", 42L)).setup().get();
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player.isFinishing());
    }
}
