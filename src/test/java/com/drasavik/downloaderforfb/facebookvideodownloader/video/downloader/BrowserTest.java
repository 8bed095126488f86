/*
 * Robolectric tests for the browser's search and link features: autocomplete filtering, search
 * history from an in-memory Room database, Enter and IME handling in the search box, live
 * suggestions from a MockWebServer, ordering of download items and video variants, and the link
 * sheet's paste check. inMemoryDao swaps the architecture components' task executor for one that
 * runs everything inline, and tearDown restores the default. The suggestion test swaps the static
 * suggestionUrl and restores it in finally. valueOf reads a LiveData by observing it and idling
 * the main looper.
 */
package com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LiveData;
import androidx.room.Room;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.database.AppDatabase;
import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.fragments.SearchFragment;
import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.links.FB_sas_LinkFragment;
import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.model.Item;
import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.view.AutoCompleteAdapter;
import com.twitter.sdk.android.core.models.VideoInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.TreeSet;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.DownloadDao;
import unnamed.DownloadViewModel;
import unnamed.HistoryEntry;
import unnamed.ItemComparator;
import unnamed.SearchViewModel;
import unnamed.VariantComparator;

@RunWith(RobolectricTestRunner.class)
public class BrowserTest {

    /**
     * The Robolectric application, used by the Room builder, the link sheet's inflater and the
     * clipboard lookup.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // Clears the inline executor set by inMemoryDao, so later tests get the default disk and
        // main threads again.
        ArchTaskExecutor.getInstance().setDelegate(null);
    }

    /**
     * Builds a history entry with the given content type and sets createAt afterwards. The history
     * assertions depend on createAt for their order.
     */
    private static HistoryEntry entry(String name, String path, int type, long createAt) {
        HistoryEntry e = new HistoryEntry(name, path, 0, type);
        e.createAt = createAt;
        return e;
    }

    /**
     * Returns the latest value a LiveData emits: observeForever collects each value, and idling
     * the main looper lets posted updates arrive. It throws IndexOutOfBoundsException if nothing
     * came, and the observer stays attached.
     */
    private static <T> T valueOf(LiveData<T> data) {
        List<T> box = new ArrayList<>();
        data.observeForever(box::add);
        shadowOf(Looper.getMainLooper()).idle();
        return box.get(box.size() - 1);
    }

    /** Room runs its queries and LiveData updates on the calling thread. */
    private DownloadDao inMemoryDao() {
        // Runs disk work and main-thread posts inline and reports every thread as main, so Room's
        // LiveData computes and delivers on the test thread without waiting.
        ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
            @Override
            public void executeOnDiskIO(Runnable runnable) {
                runnable.run();
            }

            @Override
            public void postToMainThread(Runnable runnable) {
                runnable.run();
            }

            @Override
            public boolean isMainThread() {
                return true;
            }
        });
        // allowMainThreadQueries lets the DAO calls run directly on the test thread.
        return Room.inMemoryDatabaseBuilder(context, AppDatabase.class).allowMainThreadQueries().build().downloadDao();
    }

    @Test
    public void searchFilterMatchesNameOrUrlInAnyCase() throws Exception {
        // Before any query, every stored item counts: two history entries plus one suggestion make
        // 3.
        AutoCompleteAdapter adapter = new AutoCompleteAdapter(null, null, false, true);
        adapter.setHistory(Arrays.asList(entry("Cat videos", "https://example.org/cats", 3, 1),
                entry("News", "https://news.example.org", 3, 2)));
        adapter.setSuggestions(Collections.singletonList(entry("Dogs", "https://example.org/DOGS", 4, 3)));
        assertEquals(3, adapter.getCount());

        // Filter.filter works on a background thread and publishes through the main looper. The
        // loop sleeps and idles up to 200 times, about two seconds, until the count settles.
        adapter.getFilter().filter("CAT");
        for (int i = 0; i < 200 && adapter.getCount() != 1; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Upper-case CAT matches the name Cat videos, while News has the text in neither its name
        // nor its URL.
        assertEquals(1, adapter.getCount());
        assertEquals("Cat videos", adapter.items.get(0).name);

        adapter.getFilter().filter("example.org/dogs");
        // The loop waits for a single item named Dogs, because the count alone is already 1 from
        // the previous query.
        for (int i = 0; i < 200 && !"Dogs".equals(adapter.getCount() == 1 ? adapter.items.get(0).name : null); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Dogs", adapter.items.get(0).name);
        // a stored list set later is filtered by the same query
        adapter.setFavorites(Collections.singletonList(entry("Dog park", "https://example.org/dogs/park", 5, 4)));
        // Dogs and Dog park both have URLs containing example.org/dogs when case is ignored,
        // giving 2. The assert runs with no wait, so setFavorites must apply the current query
        // itself.
        assertEquals(2, adapter.getCount());
    }

    @Test
    public void searchHistoryIsType3NewestFirst() {
        DownloadDao dao = inMemoryDao();
        dao.insertHistory(entry("old", "https://a.example", 3, 100));
        dao.insertHistory(entry("new", "https://b.example", 3, 200));
        dao.insertHistory(entry("visited", "https://c.example", 5, 300));
        // Runnable::run as the executor makes the view model's work run inline.
        SearchViewModel viewModel = new SearchViewModel(dao, Runnable::run);

        List<HistoryEntry> history = valueOf(viewModel.getHistoryData());
        // Only the two type 3 rows count as history, and createAt 200 puts new ahead of old at
        // 100.
        assertEquals(2, history.size());
        assertEquals("new", history.get(0).name);
        assertEquals("old", history.get(1).name);
        // The type 5 row comes back through getOtherData instead.
        List<HistoryEntry> other = valueOf(viewModel.getOtherData());
        assertEquals(1, other.size());
        assertEquals("https://c.example", other.get(0).path);
    }

    @Test
    public void searchSubmitsEnterOnceAndPassesOnAnUnlistedImeAction() {
        // The search screen needs the browser hub, which cannot start here: the fragment is only
        // created in a plain activity and its query box wired as onCreateView wires it.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<String> queries = new ArrayList<>();
        // Each submitted query is appended to queries, which the assertions read.
        SearchFragment fragment = SearchFragment.newInstance(queries::add, null, false);
        host.getSupportFragmentManager().beginTransaction().add(fragment, "search")
                .setMaxLifecycle(fragment, Lifecycle.State.CREATED).commitNow();
        fragment.viewModel = new SearchViewModel(null, Runnable::run);
        fragment.urlInput = new AppCompatAutoCompleteTextView(host);
        // cats is the text a submit must hand to the callback.
        fragment.urlInput.setText("cats");
        // Both listeners are inner classes, so they are created through the fragment instance.
        fragment.urlInput.setOnKeyListener(fragment.new SearchKeyListener());
        fragment.urlInput.setOnEditorActionListener(fragment.new SearchEditorActionListener());

        // a key press sends a key-down and a key-up: one search
        assertTrue(fragment.urlInput.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER)));
        // Both dispatches must return true, so the listener consumes the down event and the up
        // event alike.
        assertTrue(fragment.urlInput.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER)));
        assertEquals(Collections.singletonList("cats"), queries);

        // a keyboard's action with no id of its own and no key event is left to the text box
        fragment.urlInput.onEditorAction(EditorInfo.IME_ACTION_UNSPECIFIED);
        // queries still holds only cats from the Enter press.
        assertEquals(1, queries.size());
    }

    @Test
    public void liveSuggestionsAreParsedFromTheServiceAndCappedAtFive() throws Exception {
        MockWebServer server = new MockWebServer();
        // Seven suggestions, cat 1 to cat 7, so that the cap of five shows.
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\"?><toplevel>");
        for (int i = 1; i <= 7; i++) {
            xml.append("<CompleteSuggestion><suggestion data=\"cat ").append(i).append("\"/></CompleteSuggestion>");
        }
        server.enqueue(new MockResponse().setBody(xml.append("</toplevel>").toString()));
        server.start();
        // suggestionUrl is static and shared between tests, so it is saved here and put back in
        // finally even when an assertion fails.
        String saved = DownloadViewModel.suggestionUrl;
        try {
            DownloadViewModel.suggestionUrl = server.url("/complete/search").toString();
            SearchViewModel viewModel = new SearchViewModel(null, Runnable::run);

            List<HistoryEntry> suggestions = valueOf(viewModel.fetchLiveSuggestions("cat videos"));

            // takeRequest blocks until the server has received a request.
            RecordedRequest request = server.takeRequest();
            // The space in cat videos is sent as a plus sign, and output=toolbar must come right
            // after the query.
            assertTrue(request.getPath(), request.getPath().startsWith("/complete/search?q=cat+videos&output=toolbar"));
            // Seven suggestions arrive and five remain. Each uses the suggestion text as both name
            // and path and has content type 6.
            assertEquals(5, suggestions.size());
            assertEquals("cat 1", suggestions.get(0).name);
            assertEquals("cat 1", suggestions.get(0).path);
            assertEquals(6, suggestions.get(0).contentType);
            // a URL typed into search asks the service nothing
            assertEquals(0, valueOf(viewModel.fetchLiveSuggestions("https://example.org")).size());
            assertEquals(1, server.getRequestCount());
        } finally {
            DownloadViewModel.suggestionUrl = saved;
            server.shutdown();
        }
    }

    @Test
    public void itemsOrderBestFirstAndCollapseByUrl() {
        Item small = item("https://v.example/a.mp4", 10);
        Item big = item("https://v.example/b.mp4", 5000);
        Item unknown = item("https://v.example/c.mp4", -1);
        List<Item> items = new ArrayList<>(Arrays.asList(small, unknown, big));
        // Sizes 5000, 10 and -1 sort as big, small, unknown: larger sizes first, and the -1 size
        // after both.
        Collections.sort(items, new ItemComparator(this));
        assertEquals(Arrays.asList(big, small, unknown), items);

        // Two items share a.mp4 with sizes 10 and 99. The set's ordering treats them as equal and
        // keeps the first one added, which leaves a.mp4 and b.mp4.
        TreeSet<Item> set = new TreeSet<>(Arrays.asList(small, item("https://v.example/a.mp4", 99), big));
        assertEquals(2, set.size());

        VideoInfo.Variant low = variant(320000);
        VideoInfo.Variant high = variant(2176000);
        List<VideoInfo.Variant> variants = new ArrayList<>(Arrays.asList(low, high));
        // Bitrates 320000 and 2176000 are given low first, and the higher one must come out first.
        Collections.sort(variants, new VariantComparator(this));
        assertEquals(high, variants.get(0));
    }

    private static Item item(String url, long size) {
        Item item = new Item();
        item.url = url;
        item.size = size;
        return item;
    }

    private static VideoInfo.Variant variant(long bitrate) {
        VideoInfo.Variant v = new VideoInfo.Variant();
        v.bitrate = bitrate;
        v.url = "https://video.example/" + bitrate + ".mp4";
        return v;
    }

    @Test
    public void linkSheetRejectsALinkOfAnotherSite() {
        FB_sas_LinkFragment fragment = FB_sas_LinkFragment.newInstance(0);
        // onCreateView is called directly with an inflater themed with AppTheme, and the fragment
        // is never added to an activity.
        fragment.onCreateView(LayoutInflater.from(new ContextThemeWrapper(context, R.style.AppTheme)), null, null);
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

        // text that is no URL skips the site check, is shown, and starts nothing
        clipboard.setPrimaryClip(ClipData.newPlainText("link", "not a link"));
        // A click on pasteButton reads the clipboard's primary clip.
        fragment.onClick(fragment.pasteButton);
        assertEquals(View.GONE, fragment.error.getVisibility());
        assertEquals("not a link", fragment.pasteEditText.getText().toString());
        assertNull(fragment.loadingDialog);

        // album type 0 is Facebook: a Twitter link shows the error and is not taken
        clipboard.setPrimaryClip(ClipData.newPlainText("link", "https://twitter.com/user/status/1"));
        fragment.onClick(fragment.pasteButton);
        assertEquals(View.VISIBLE, fragment.error.getVisibility());
        // The box still shows the earlier text and no loading dialog exists, so the rejected link
        // was neither pasted nor loaded.
        assertEquals("not a link", fragment.pasteEditText.getText().toString());
        assertNull(fragment.loadingDialog);
    }
}
