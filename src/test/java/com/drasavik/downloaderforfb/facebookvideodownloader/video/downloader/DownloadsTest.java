/*
 * Robolectric tests of the download list fragment and the download engine, run against a
 * MockWebServer. The server returns one 200 000-byte body for any path ending in file.mp4, answers
 * a Range start with 206, throttles the first /slow request and returns 404 for everything else.
 * Rows are written and read through the fragment's own DAO on a single-thread executor, and
 * waitUntil holds each test until the list, the table or the files catch up. Row views are reached
 * by laying out the RecyclerView, and row menus and confirmations through Robolectric's latest
 * dialog. The download folder is pointed at app storage before each test.
 */
package com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader;

import static com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.PlayerTest.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.database.entity.Download;
import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.download.FB_sas_DownloadFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.DownloadHelper;
import unnamed.DownloadIdUtil;
import unnamed.DownloadTaskManager;
import unnamed.SettingsStore;

@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {
    /**
     * serve() fills this with (byte)(i * 31), so each offset holds a known byte: index 1 is 31,
     * and index 9 gives 279, stored as 23. A transfer that starts at the wrong offset then fails
     * the byte comparison.
     */
    private final byte[] content = new byte[200_000];
    /**
     * Holds the Range header of each file.mp4 request in arrival order, or null when a request had
     * none. The resume test reads the last one.
     */
    private final List<String> ranges = new ArrayList<>();
    /**
     * Written by the server's dispatcher threads and read by the test thread, hence a
     * copy-on-write list.
     */
    private final List<String> paths = new java.util.concurrent.CopyOnWriteArrayList<>();
    /**
     * One background thread for every DAO call, so calls run in submission order and off the test
     * thread.
     */
    private final ExecutorService db = Executors.newSingleThreadExecutor();
    private MockWebServer server;

    @Before
    public void serve() throws Exception {
        for (int i = 0; i < content.length; i++) {
            content[i] = (byte) (i * 31);
        }
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                paths.add(request.getPath());
                // Only paths ending in file.mp4 have a body, so /missing.mp4, /done.mp4 and the
                // hub test's a.rar, b.docx and c.wmv all get 404.
                if (!request.getPath().endsWith("file.mp4")) {
                    return new MockResponse().setResponseCode(404);
                }
                String range = request.getHeader("Range");
                ranges.add(range);
                // Strips every non-digit, so bytes=5000- gives 5000. This reads only the start of
                // an open-ended range such as the resume sends.
                int from = range == null ? 0 : Integer.parseInt(range.replaceAll("\\D", ""));
                // A ranged request gets 206 and the bytes from that offset to the end, so starting
                // at 5000 gives a 195 000-byte body.
                MockResponse response = new MockResponse().setResponseCode(range == null ? 200 : 206)
                        .setBody(new Buffer().write(content, from, content.length - from));
                // Only the first request to /slow is slowed. At 1024 bytes per 100 ms the whole
                // body takes about 19.5 s, long enough to pause midway, while the ranged resume
                // arrives at full speed.
                if (request.getPath().startsWith("/slow") && range == null) {
                    response.throttleBody(1024, 100, TimeUnit.MILLISECONDS);
                }
                return response;
            }
        });
        server.start();
        // A folder the app's FileProvider serves.
        SettingsStore.getInstance().setDownloadDir(new File(RuntimeEnvironment.getApplication().getFilesDir(), "downloads").getAbsolutePath());
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
        db.shutdownNow();
    }

    /**
     * state 0 opens the running list and 1 the completed one. commitNow attaches the fragment so
     * its view exists when this returns.
     */
    private static FB_sas_DownloadFragment show(int state) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FB_sas_DownloadFragment fragment = new FB_sas_DownloadFragment();
        Bundle args = new Bundle();
        args.putInt("state", state);
        fragment.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /**
     * Blocks until the call has run on the db thread. An exception thrown inside comes back
     * wrapped in ExecutionException.
     */
    private <T> T inDb(Callable<T> call) throws Exception {
        return db.submit(call).get();
    }

    private Download insert(FB_sas_DownloadFragment fragment, String urlPath, String name, String status) throws Exception {
        Download download = new Download();
        download.downloadUrl = server.url(urlPath).toString();
        download.pageUrl = "https://example.com/page";
        download.path = new File(DownloadApp.getDownloadFolder(), name).getAbsolutePath();
        // The id comes from the URL and path through DownloadIdUtil.generateId, so a test can
        // rebuild it from those two values, as the bad-URL test does.
        download.id = DownloadIdUtil.generateId(download.downloadUrl, download.path, false);
        download.fileName = name;
        // Only .mp4 names count as video here, and every other name is stored as DATA_DOC.
        download.type = name.endsWith(".mp4") ? "DATA_VIDEO" : "DATA_DOC";
        download.thumbnail = "";
        download.status = status;
        download.createAt = System.currentTimeMillis();
        inDb(() -> {
            fragment.downloadDao.insertDownload(download);
            return null;
        });
        return download;
    }

    private Download row(FB_sas_DownloadFragment fragment, Download download) throws Exception {
        return inDb(() -> fragment.downloadDao.getDownloadById(download.id));
    }

    /**
     * Wraps the checked exceptions of row() so the check can serve as a waitUntil condition. A
     * missing row counts as no match.
     */
    private boolean hasStatus(FB_sas_DownloadFragment fragment, Download download, String status) {
        try {
            Download row = row(fragment, download);
            return row != null && status.equals(row.status);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static File file(String name, byte[] bytes) throws Exception {
        File file = new File(DownloadApp.getDownloadFolder(), name);
        // Creates the download folder on first use.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        return file;
    }

    private static View rowView(FB_sas_DownloadFragment fragment, Download download, int viewId) {
        RecyclerView recycler = fragment.recyclerView;
        // Measuring and laying out at 1080 by 1920 gives findViewHolderForAdapterPosition holders
        // to return. A row outside that area, or one missing from items, gives null and then a
        // NullPointerException.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 1920);
        // indexOf uses Download.equals, and the bad-URL test finds its row with a Download that
        // carries only an id.
        int position = fragment.adapter.items.indexOf(download);
        return recycler.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId);
    }

    /**
     * Depth-first walk that collects every TextView, buttons included since they extend TextView.
     * Other leaf views are skipped.
     */
    private static void collect(View view, List<TextView> out) {
        if (view instanceof TextView) {
            out.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Opens the row menu with a tap on the row and returns the titles it lists. */
    private static List<String> menu(FB_sas_DownloadFragment fragment, Download download) {
        rowView(fragment, download, R.id.downloadParentContainer).performClick();
        // The row tap must show a dialog, which is taken as the latest one Robolectric recorded.
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<TextView> views = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), views);
        List<String> titles = new ArrayList<>();
        for (TextView view : views) {
            titles.add(view.getText().toString());
        }
        return titles;
    }

    private static void pick(FB_sas_DownloadFragment fragment, Download download, int title) {
        menu(fragment, download);
        List<TextView> views = new ArrayList<>();
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), views);
        String text = fragment.getString(title);
        for (TextView view : views) {
            // The same title text may sit on a view with no click listener, so only a clickable
            // match is pressed.
            if (view.getText().toString().equals(text) && view.hasOnClickListeners()) {
                view.performClick();
                return;
            }
        }
        throw new AssertionError("no menu item " + text);
    }

    /**
     * Presses the positive button of the latest dialog, which must be an AlertDialog or the cast
     * fails.
     */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void runningAndCompletedListsComeFromTheTable() throws Exception {
        FB_sas_DownloadFragment running = show(0);
        View emptyView = running.getView().findViewById(R.id.emptyView);
        // An empty running list shows emptyView before any row exists.
        waitUntil(() -> emptyView.getVisibility() == View.VISIBLE);

        // a.mp4 is paused, done.mp4 is completed with its file on disk, and gone.mp4 is completed
        // without one.
        Download paused = insert(running, "/file.mp4", "a.mp4", "STATUS_PAUSED");
        file("done.mp4", content);
        Download done = insert(running, "/done.mp4", "done.mp4", "STATUS_COMPLETED");
        Download gone = insert(running, "/gone.mp4", "gone.mp4", "STATUS_COMPLETED");
        // Only the paused row is running, and both completed rows stay out of this list.
        waitUntil(() -> running.adapter.items.size() == 1 && running.adapter.items.contains(paused));
        assertEquals(View.GONE, emptyView.getVisibility());
        assertEquals(View.VISIBLE, running.recyclerView.getVisibility());

        // The completed list drops the row whose file is gone, from the table too.
        FB_sas_DownloadFragment finished = show(1);
        waitUntil(() -> finished.adapter.items.size() == 1 && finished.adapter.items.contains(done));
        assertNull(row(finished, gone));
        assertNotNull(row(finished, done));

        // Each list's toolbar offers the other one.
        waitUntil(() -> toolbarMenu(running).findItem(R.id.completed) != null);
        // The running list offers no entry for itself.
        assertNull(toolbarMenu(running).findItem(R.id.in_progress));
        waitUntil(() -> toolbarMenu(finished).findItem(R.id.in_progress) != null);
    }

    private static Menu toolbarMenu(FB_sas_DownloadFragment fragment) {
        return ((Toolbar) fragment.getView().findViewById(R.id.toolbar)).getMenu();
    }

    /** The hub with its injected members taken from the fragment (the hub itself can't start here). */
    private static StartActivityFBsas hub(FB_sas_DownloadFragment running) {
        // Built but never created. The fragment's statusListener must be a DownloadHelper, or the
        // cast fails.
        StartActivityFBsas hub = Robolectric.buildActivity(StartActivityFBsas.class).get();
        hub.executor = running.executor;
        hub.downloadDao = running.downloadDao;
        hub.downloadHelper = (DownloadHelper) running.statusListener;
        return hub;
    }

    @Test
    public void hubDownloadOfABadUrlWithoutThumbnailEndsFailedInTheList() throws Exception {
        FB_sas_DownloadFragment running = show(0);
        StartActivityFBsas hub = hub(running);

        // The URL has the unknown scheme htp, and no thumbnail is given.
        hub.startDownload("htp://example.com/x.mp4", "bad.mp4", null, "https://example.com/page", false);
        File file = new File(DownloadApp.getDownloadFolder(), "bad.mp4");
        Download download = new Download();
        // Only the id is set, rebuilt from the same URL and path, so row() and items.contains can
        // find the download.
        download.id = DownloadIdUtil.generateId("htp://example.com/x.mp4", file.getAbsolutePath(), false);
        waitUntil(() -> hasStatus(running, download, "STATUS_FAILED"));
        // A null thumbnail is stored as an empty string.
        assertEquals("", row(running, download).thumbnail);
        waitUntil(() -> running.adapter.items.contains(download));
        // A failed row must still lay out with its status label.
        assertNotNull(rowView(running, download, R.id.lblDownloadStatus));
    }

    @Test
    public void hubDownloadsTakeTheirWholeExtensionAndItsType() throws Exception {
        FB_sas_DownloadFragment running = show(0);
        StartActivityFBsas hub = hub(running);
        // Not the audio ".ra" inside ".rar" nor ".doc" inside ".docx"; ".wmv" is a video.
        Map<String, String> types = new HashMap<>();
        types.put("a.rar", "DATA_ZIP");
        types.put("b.docx", "DATA_DOC");
        types.put("c.wmv", "DATA_VIDEO");
        // HashMap order is arbitrary, which is harmless because each row is checked against its
        // own name.
        for (String name : types.keySet()) {
            // None of these paths ends in file.mp4, so the server answers 404, and only the rows'
            // name fields are checked.
            hub.startDownload(server.url("/" + name).toString(), name, null, "https://example.com/page", false);
        }
        waitUntil(() -> running.adapter.items.size() == 3);
        for (Object item : running.adapter.items) {
            Download download = (Download) item;
            // fileExt keeps the dot, so a.rar gives .rar, the name minus its one-letter stem.
            assertEquals(download.fileName.substring(1), download.fileExt);
            assertEquals(types.get(download.fileName), download.type);
        }
    }

    @Test
    public void aCompletedRowWhoseIdIsItsPositionShowsItsName() throws Exception {
        FB_sas_DownloadFragment running = show(0);
        file("old.mp4", content);
        file("new.mp4", content);
        Download old = insert(running, "/old.mp4", "old.mp4", "STATUS_COMPLETED");
        // Re-inserts old with id 1 and createAt 0, making it older than any other row.
        inDb(() -> {
            running.downloadDao.deleteDownload(old);
            old.id = 1;
            old.createAt = 0;
            running.downloadDao.insertDownload(old);
            return null;
        });
        insert(running, "/new.mp4", "new.mp4", "STATUS_COMPLETED");
        // Newest first: the row with id 1 is at position 1.
        FB_sas_DownloadFragment finished = show(1);
        waitUntil(() -> finished.adapter.items.indexOf(old) == 1);
        // The label must read old.mp4 even though its id and its position are both 1.
        assertEquals("old.mp4", ((TextView) rowView(finished, old, R.id.lblDownloadName)).getText().toString());
    }

    @Test
    public void aDownloadRunsToCompletedAndA404EndsFailed() throws Exception {
        FB_sas_DownloadFragment running = show(0);
        // /file.mp4 gets the 200 000-byte body and /missing.mp4 gets a 404.
        Download ok = insert(running, "/file.mp4", "clip.mp4", "STATUS_FAILED");
        Download missing = insert(running, "/missing.mp4", "missing.mp4", "STATUS_FAILED");
        waitUntil(() -> running.adapter.items.size() == 2);

        // Retry on a failed row starts the engine, which writes the row until it is completed.
        rowView(running, ok, R.id.imgSave).performClick();
        rowView(running, missing, R.id.imgSave).performClick();
        // Waiting for /missing.mp4 in paths proves the failing request was really sent, since that
        // row was already FAILED before the retry.
        waitUntil(() -> paths.contains("/missing.mp4") && hasStatus(running, ok, "STATUS_COMPLETED")
                && hasStatus(running, missing, "STATUS_FAILED"));
        Download done = row(running, ok);
        // progress is a percentage and total a byte count, so a finished download shows 100 and
        // 200 000.
        assertEquals(100, done.progress);
        assertEquals(content.length, done.total);
        File file = new File(ok.path);
        assertArrayEquals(content, Files.readAllBytes(file.toPath()));
        // The engine writes to the path plus .temp. After success only the final file remains, and
        // the 404 leaves no file at all.
        assertFalse(new File(ok.path + ".temp").exists());
        assertFalse(new File(missing.path).exists());

        // The completed row leaves the running list and shows in the completed one.
        waitUntil(() -> running.adapter.items.size() == 1 && running.adapter.items.contains(missing));
        FB_sas_DownloadFragment finished = show(1);
        waitUntil(() -> finished.adapter.items.contains(ok));
    }

    @Test
    public void pauseKeepsThePartialFileAndResumeContinuesIt() throws Exception {
        FB_sas_DownloadFragment running = show(0);
        // The /slow prefix throttles this transfer, which leaves time to pause it.
        Download slow = insert(running, "/slow/file.mp4", "slow.mp4", "STATUS_FAILED");
        waitUntil(() -> running.adapter.items.size() == 1);
        rowView(running, slow, R.id.imgSave).performClick();
        // Waits until bytes have actually arrived before pausing.
        waitUntil(() -> {
            Download item = (Download) running.adapter.getItem(0);
            return item != null && "STATUS_IN_PROGRESS".equals(item.status) && item.downloaded > 0;
        });

        // imgSave on a running row pauses it: at once the row offers resume, and the engine stops.
        rowView(running, slow, R.id.imgSave).performClick();
        // The menu must offer resume at once, before the table shows PAUSED.
        assertTrue(menu(running, slow).contains(running.getString(R.string.resume)));
        ShadowDialog.getLatestDialog().dismiss();
        // Then the table must show PAUSED, and the task manager must no longer hold a task for the
        // id cast to int.
        waitUntil(() -> hasStatus(running, slow, "STATUS_PAUSED") && DownloadTaskManager.getInstance().getTask((int) slow.id) == null);
        File temp = new File(slow.path + ".temp");
        long partial = temp.length();
        // The .temp file holds some but not all of the 200 000 bytes, and no final file exists
        // yet.
        assertTrue(partial > 0 && partial < content.length);
        assertFalse(new File(slow.path).exists());

        // imgSave on a paused row resumes from the end of the partial file.
        rowView(running, slow, R.id.imgSave).performClick();
        waitUntil(() -> new File(slow.path).exists());
        // The resume asks for bytes from the partial length onward. The finished file still
        // matches content byte for byte, so the two parts were joined at the right offset.
        assertEquals("bytes=" + partial + "-", ranges.get(ranges.size() - 1));
        assertArrayEquals(content, Files.readAllBytes(new File(slow.path).toPath()));
        waitUntil(() -> hasStatus(running, slow, "STATUS_COMPLETED"));
    }

    @Test
    public void rowMenuOpensCopiesSharesRemovesAndDeletes() throws Exception {
        FB_sas_DownloadFragment finished = show(1);
        File video = file("clip.mp4", content);
        // A three-byte PDF, where only the extension matters to the viewer and share intents.
        File doc = file("notes.pdf", new byte[]{1, 2, 3});
        Download clip = insert(finished, "/clip.mp4", "clip.mp4", "STATUS_COMPLETED");
        Download notes = insert(finished, "/notes.pdf", "notes.pdf", "STATUS_COMPLETED");
        waitUntil(() -> finished.adapter.items.size() == 2);
        AppCompatActivity activity = (AppCompatActivity) finished.getActivity();

        // A completed video opens in the app's player, another file through a chooser.
        rowView(finished, clip, R.id.imageIcon).performClick();
        // The player receives the absolute file path in the DATA extra.
        Intent played = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), played.getComponent().getClassName());
        assertEquals(video.getAbsolutePath(), played.getStringExtra("DATA"));
        rowView(finished, notes, R.id.imageIcon).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The chooser wraps an ACTION_VIEW intent whose type, application/pdf, matches the .pdf
        // extension.
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());

        // A completed row lists open, copy, share, remove and delete; no retry, pause or resume.
        List<String> titles = menu(finished, notes);
        assertTrue(titles.contains(finished.getString(R.string.share)));
        assertTrue(titles.contains(finished.getString(R.string.delete)));
        assertFalse(titles.contains(finished.getString(R.string.retry)));
        assertFalse(titles.contains(finished.getString(R.string.pause)));
        ShadowDialog.getLatestDialog().dismiss();

        pick(finished, notes, R.string.copy_link);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy link puts the download URL, not the page URL, on the clipboard.
        assertEquals(notes.downloadUrl, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        pick(finished, notes, R.string.open);
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(StartActivityFBsas.class.getName(), page.getComponent().getClassName());
        // Open starts the hub with the page URL as its data.
        assertEquals("https://example.com/page", page.getDataString());

        pick(finished, notes, R.string.share);
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Share goes through a chooser that wraps ACTION_SEND with the file as EXTRA_STREAM.
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));

        // Remove drops the row and keeps the file; delete drops the row and the file.
        pick(finished, notes, R.string.browser_remove);
        // Remove and delete both ask first, and confirm presses the dialog's positive button.
        confirm();
        waitUntil(() -> !finished.adapter.items.contains(notes));
        assertNull(row(finished, notes));
        // The PDF is still on disk after removal.
        assertTrue(doc.exists());

        pick(finished, clip, R.string.delete);
        confirm();
        waitUntil(() -> !finished.adapter.items.contains(clip));
        assertNull(row(finished, clip));
        assertFalse(video.exists());
    }
}
