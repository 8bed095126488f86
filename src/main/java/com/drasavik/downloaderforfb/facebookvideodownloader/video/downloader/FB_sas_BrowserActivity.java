/*
 * Runs the main browsing screen. Web tabs are shown one at a time in a frame, other screens are
 * swapped in over them as fragments, and a sheet holds the link fragment. Media that the scraper
 * callback reports fills a sorted list behind a counter button. Picking one of those items, or
 * receiving a download event from the event sink, goes through startDownload, which stores a row
 * through the DAO on the executor and starts a request on the download manager. Tabs report back
 * through the BrowserHost methods, and most of these switch to the UI thread. Tab URLs are saved
 * to preferences as newline-joined text and reopened at startup depending on the startup option.
 */
package com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.database.entity.Download;
import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.download.FB_sas_DownloadFragment;
import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.fragments.SearchFragment;
import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.fragments.VideosFragment;
import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.links.FB_sas_LinkFragment;
import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.model.Item;
import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.statussaver.ui.main.MainActivity;
import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.vault.activity.VaultActivity;
import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.vault.fragment.VaultFragment;
import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.view.AutoCompleteAdapter;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

import dagger.android.DispatchingAndroidInjector;
import unnamed.ActivityInjector;
import unnamed.AndroidInjectorHost;
import unnamed.BrowserCallback;
import unnamed.BrowserHost;
import unnamed.ClipboardUtil;
import unnamed.DialogCallback;
import unnamed.DownloadDao;
import unnamed.DownloadHelper;
import unnamed.DownloadIdUtil;
import unnamed.DownloadManager;
import unnamed.DownloadRequest;
import unnamed.DownloadUtil;
import unnamed.EventSink;
import unnamed.GalleryDao;
import unnamed.HistoryEntry;
import unnamed.HistoryEvent;
import unnamed.ItemComparator;
import unnamed.Logger;
import unnamed.MediaScraper;
import unnamed.MediaViewModel;
import unnamed.SearchViewModel;
import unnamed.SessionManager;
import unnamed.SettingsStore;
import unnamed.SniffWebView;
import unnamed.UrlFilter;
import unnamed.ViewModelFactory;

/**
 * The hub: browser tabs (SniffWebView) in web_view, the downloads, videos, vault and search
 * screens in container, the link sheet in sheet, and the way to settings and the status saver.
 */
public class FB_sas_BrowserActivity extends VaultActivity implements BrowserHost, AndroidInjectorHost,
        View.OnClickListener, AutoCompleteAdapter.OnItemSelectedListener {

    public String logTag = FB_sas_BrowserActivity.class.getSimpleName();
    /**
     * Search used for typed text that is not a URL.
     */
    public static String searchUrl = "https://www.google.com/search?q=";

    /**
     * These are injected dependencies. ActivityInjector.inject in onCreate must set them before
     * the observers there use browserCallback and eventSink.
     */
    public DispatchingAndroidInjector<Fragment> fragmentInjector;
    public Executor executor;
    public BrowserCallback browserCallback;
    public EventSink eventSink;
    public SessionManager sessionManager;
    public DownloadHelper downloadHelper;
    public UrlFilter urlFilter;
    public GalleryDao galleryDao;
    public DownloadDao downloadDao;
    public ViewModelFactory viewModelFactory;

    public final List<SniffWebView> tabs = new ArrayList<>();
    public SniffWebView currentTab;
    /**
     * Each scraper report replaces this list rather than changing it, so the found-media dialog
     * reads the latest sorted copy.
     */
    public List<Item> foundItems = new ArrayList<>();
    public FrameLayout webContainer;
    public View container;
    public View sheet;
    public View browserBar;
    public View bottomBar;
    public TextView urlBar;
    public TextView foundMedia;
    public ProgressBar pageProgress;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityInjector.inject(this);
        setContentView(R.layout.activity_browser);
        webContainer = findViewById(R.id.web_view);
        container = findViewById(R.id.container);
        sheet = findViewById(R.id.sheet);
        browserBar = findViewById(R.id.browser_bar);
        bottomBar = findViewById(R.id.bottom_bar);
        urlBar = findViewById(R.id.url_bar);
        foundMedia = findViewById(R.id.found_media);
        pageProgress = findViewById(R.id.page_progress);
        // All these views share onClick, which branches on the view id.
        for (int id : new int[]{R.id.url_bar, R.id.found_media, R.id.nav_status, R.id.nav_settings, R.id.nav_browser,
                R.id.nav_downloads, R.id.nav_link, R.id.nav_videos, R.id.nav_vault}) {
            findViewById(id).setOnClickListener(this);
        }
        ((MediaScraper) browserCallback).observe(this, items -> {
            foundItems = new ArrayList<>(items);
            Collections.sort(foundItems, new ItemComparator(this));
            // The label shows how many items were found. With 0 items the button is hidden.
            foundMedia.setText(foundItems.size() + " \u2B07");
            foundMedia.setVisibility(foundItems.isEmpty() ? View.GONE : View.VISIBLE);
        });
        eventSink.observe(this, event -> {
            if (event instanceof HistoryEvent) {
                HistoryEvent historyEvent = (HistoryEvent) event;
                if (historyEvent.type == HistoryEvent.DOWNLOAD) {
                    // URLUtil.guessFileName derives the name from the URL alone, because no
                    // content disposition or MIME type is passed. The current tab's URL becomes
                    // the referer, or null when there is no tab.
                    startDownload(historyEvent.data, URLUtil.guessFileName(historyEvent.data, null, null), null,
                            currentTab != null ? currentTab.getUrl() : null, false);
                } else if (historyEvent.type == HistoryEvent.CLEAR) {
                    clear();
                }
            }
        });
        onInitComplete();
    }

    public void onInitComplete() {
        restoreOrOpenTabs();
    }

    @Override
    public DispatchingAndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only stores the intent, so getIntent returns this new one afterwards.
        setIntent(intent);
    }

    /**
     * A page URL in the data opens in a new tab; the extra "vault" opens the vault screen.
     */
    public void handleIntent(Intent intent) {
        if (intent.getData() != null) {
            openUrl(intent.getData().toString(), true);
        }
        if (intent.getBooleanExtra("vault", false)) {
            showFragment(new VaultFragment());
        }
    }

    public void handleEvent(String key, String value, boolean flag) {
        Logger.tag(logTag).debug("handleEvent: " + key + " " + value + " " + flag);
    }

    public boolean isRestrictedMode() {
        return false;
    }

    /**
     * Startup option 3 ("last open") reopens the saved tabs, option 4 opens the custom page; every
     * other option opens the home page.
     */
    public void restoreOrOpenTabs() {
        // Reads what saveTabsUrls wrote: URLs joined by newlines, or an empty string when nothing
        // was saved.
        String saved = getPreferences(MODE_PRIVATE).getString("tabs_urls", "");
        String custom = SettingsStore.getInstance().getCustomStartupValue();
        int option = SettingsStore.getInstance().getStartupOption();
        // Example: with option 3 and saved text "a\nb", tab a opens and then tab b. Tab b ends up
        // current because openTab makes each new tab current. An empty save falls through to the
        // home page.
        if (option == 3 && !saved.isEmpty()) {
            for (String url : saved.split("\n")) {
                openTab(url);
            }
        } else if (option == 4 && !custom.isEmpty()) {
            openTab(custom);
        } else {
            openTab(SettingsStore.getInstance().getHomeUrl());
        }
    }

    public void saveTabsUrls() {
        List<String> urls = new ArrayList<>();
        for (SniffWebView tab : tabs) {
            // Tabs with no URL yet are skipped, so no null URL is saved.
            if (tab.getUrl() != null) {
                urls.add(tab.getUrl());
            }
        }
        SharedPreferences.Editor editor = getPreferences(MODE_PRIVATE).edit();
        editor.putString("tabs_urls", TextUtils.join("\n", urls)).apply();
    }

    public final void openTab(String url) {
        // tabs.add must follow construction directly. loadHomepage, which the constructor may
        // call, posts a load for the index this add fills.
        SniffWebView tab = new SniffWebView(this, this, browserCallback, url);
        tabs.add(tab);
        currentTab = tab;
        // Only the newest tab's WebView is attached. The other tabs stay in the list, detached.
        webContainer.removeAllViews();
        webContainer.addView(tab.getWebView());
        tab.setActive(true);
    }

    public void openUrl(String url, boolean newTab) {
        // Any covering screen is closed first so that the loaded page is visible.
        showBrowser();
        // When there is no current tab, even a same-tab request opens a new tab.
        if (newTab || currentTab == null) {
            openTab(url);
        } else {
            currentTab.loadUrl(url);
        }
    }

    public void showBrowser() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        // commitAllowingStateLoss lets this run after the activity state is saved, at the cost
        // that the removal may be lost if that state is restored.
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
        // The bottom bar is shown again, undoing onSearchOpened.
        container.setVisibility(View.GONE);
        webContainer.setVisibility(View.VISIBLE);
        browserBar.setVisibility(View.VISIBLE);
        bottomBar.setVisibility(View.VISIBLE);
        setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
    }

    public final void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitAllowingStateLoss();
        container.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the web view laid out under the screen. The bottom bar
        // is left as it was.
        webContainer.setVisibility(View.INVISIBLE);
        browserBar.setVisibility(View.GONE);
    }

    public void showDownloadsTab() {
        showFragment(new FB_sas_DownloadFragment());
    }

    /**
     * The link sheet for one site (FB_sas_LinkFragment album types); its close button collapses
     * the sheet.
     */
    public final void showLinkSheet(int type) {
        FB_sas_LinkFragment fragment = FB_sas_LinkFragment.newInstance(type);
        // Lets the fragment show or hide the sheet view: expanded true shows it, false hides it.
        fragment.sheetHolder.sheet = expanded -> sheet.setVisibility(expanded ? View.VISIBLE : View.GONE);
        // Because this is a replace, the sheet holds only one link fragment at a time.
        getSupportFragmentManager().beginTransaction().replace(R.id.sheet, fragment).commitAllowingStateLoss();
        sheet.setVisibility(View.VISIBLE);
    }

    /**
     * The downloads screen's toolbar item switches between its running and completed lists.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.completed || item.getItemId() == R.id.in_progress) {
            FB_sas_DownloadFragment fragment = new FB_sas_DownloadFragment();
            Bundle args = new Bundle();
            // State 1 asks for the completed list, 0 for the running downloads.
            args.putInt("state", item.getItemId() == R.id.completed ? 1 : 0);
            fragment.setArguments(args);
            showFragment(fragment);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * A storage grant asked for by the videos tab (1765) or by the hub (1767) loads the videos.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked. An empty result, which is what an interrupted
        // request returns, loads nothing.
        if ((requestCode == 1765 || requestCode == 1767) && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Sets reload on the activity-scoped MediaViewModel, the same instance that fragments
            // get from this activity's provider.
            new ViewModelProvider(this, viewModelFactory).get(MediaViewModel.class).reload.setValue(true);
        }
    }

    public void onSearchOpened() {
        // Hidden while the search screen is open; showBrowser shows it again.
        bottomBar.setVisibility(View.GONE);
    }

    /**
     * Answer of the search screen: "" closes it; other text opens as a URL, or as a search.
     */
    @Override
    public void onItemSelected(String query) {
        // The browser is shown first, so even an empty answer closes the search screen.
        showBrowser();
        if (query.isEmpty()) {
            return;
        }
        String url = query;
        // Text that is not a URL becomes a search. For example, "cat videos" gives searchUrl plus
        // "cat+videos", because URLEncoder turns spaces into plus signs. If encoding fails, url
        // keeps the raw text.
        if (!DownloadUtil.isValidUrl(url)) {
            try {
                url = searchUrl + URLEncoder.encode(query, "UTF-8");
            } catch (Exception e) {
                Logger.tag(logTag).debug("onItemSelected: " + e);
            }
        }
        // History keeps both the typed query and the URL it resolved to.
        new ViewModelProvider(this, viewModelFactory).get(SearchViewModel.class).suggestions.addSearchHistory(query, url);
        // Loads in the current tab, or in a new tab when none is open.
        openUrl(url, false);
    }

    public void setStatusBarColor(int color) {
        // Window.setStatusBarColor exists from API 21 on; older versions keep their color.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(color);
        }
    }

    /**
     * Queues a download with the engine and stores its row, as FB_sas_DownloadFragment does.
     * replace deletes an existing file (and its .temp) first.
     */
    public void startDownload(String url, String name, String thumb, String referer, boolean replace) {
        // An empty URL or name queues nothing and shows no toast.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(name)) {
            return;
        }
        // Example: name "clip.mp4" gives the download folder plus clip.mp4. That same absolute
        // path is used as the row's path, as an input to the id and as the request destination.
        File file = new File(DownloadApp.getDownloadFolder(), name);
        if (replace) {
            // delete just returns false when the file is absent, so replace also works for new
            // names.
            file.delete();
            new File(file.getAbsolutePath() + ".temp").delete();
        }
        // This is the row's key. Download equality and its hash compare only this id.
        int downloadId = DownloadIdUtil.generateId(url, file.getAbsolutePath(), false);
        Download download = new Download();
        download.id = downloadId;
        download.downloadUrl = url;
        download.pageUrl = referer;
        download.path = file.getAbsolutePath();
        download.fileName = name;
        download.fileExt = DownloadUtil.findFileExtension(name);
        download.type = DownloadUtil.getDataCategory(download.fileExt);
        // A null thumbnail is stored as an empty string.
        download.thumbnail = thumb == null ? "" : thumb;
        download.status = "STATUS_QUEUED";
        download.createAt = System.currentTimeMillis();
        // queued before the task starts, so the row exists when the engine reports on it
        executor.execute(() -> downloadDao.insertDownload(download));
        DownloadRequest task = DownloadManager.getInstance().newRequest(url);
        task.setDestination(file.getAbsolutePath());
        task.setCallbackProgressTimes(100);
        // Progress and completion reports go to the injected downloadHelper.
        task.setListener(downloadHelper);
        task.start();
        Toast.makeText(this, R.string.download_file_added_to_queue, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.url_bar) {
            // The search screen gets the current URL, or an empty string when there is no tab.
            showFragment(SearchFragment.newInstance(this, currentTab != null ? currentTab.getUrl() : "", true));
        } else if (id == R.id.found_media) {
            // names[i] is item i's file name, so the dialog's which index picks the matching item
            // in foundItems.
            String[] names = new String[foundItems.size()];
            for (int i = 0; i < names.length; i++) {
                names[i] = foundItems.get(i).fileName;
            }
            new AlertDialog.Builder(this).setItems(names, (dialog, which) -> {
                Item item = foundItems.get(which);
                startDownload(item.url, item.fileName, item.thumbnail, item.sourceUrl, false);
            }).show();
        } else if (id == R.id.nav_status) {
            startActivity(new Intent(this, MainActivity.class));
        } else if (id == R.id.nav_settings) {
            startActivity(new Intent(this, AppSettingsActivity.class));
        } else if (id == R.id.nav_browser) {
            showBrowser();
        } else if (id == R.id.nav_downloads) {
            showDownloadsTab();
        } else if (id == R.id.nav_link) {
            // The chosen index becomes the link sheet type: Facebook 0, Twitter 1, Instagram 2,
            // IGTV 3, TikTok 4, Link 5.
            new AlertDialog.Builder(this).setItems(new String[]{"Facebook", "Twitter", "Instagram", "IGTV", "TikTok", "Link"},
                    (dialog, which) -> showLinkSheet(which)).show();
        } else if (id == R.id.nav_videos) {
            showFragment(new VideosFragment());
        } else if (id == R.id.nav_vault) {
            showFragment(new VaultFragment());
        }
        if (id == R.id.nav_browser || id == R.id.nav_downloads || id == R.id.nav_videos || id == R.id.nav_vault) {
            // tells the videos screen which bottom tab is showing (3 = videos)
            int index = id == R.id.nav_browser ? 0 : id == R.id.nav_downloads ? 1 : id == R.id.nav_videos ? 3 : 4;
            // The index is shared through the activity-scoped view model. nav_status,
            // nav_settings, nav_link and the other views leave it unchanged.
            new ViewModelProvider(this, viewModelFactory).get(MediaViewModel.class).bottomIndex.setValue(index);
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the outermost layer first: the sheet, then a covering screen, then tab
        // history. Only after that does it leave the activity.
        if (sheet.getVisibility() == View.VISIBLE) {
            sheet.setVisibility(View.GONE);
        } else if (container.getVisibility() == View.VISIBLE) {
            showBrowser();
        } else if (currentTab != null && currentTab.canGoBack()) {
            currentTab.goBack();
        } else {
            super.onBackPressed();
        }
    }

    // BrowserHost: tabs call these, partly from their executor thread.

    @Override
    public void loadStartPage(WebView webView) {
        // The start page is blank; no home URL is loaded here.
        webView.loadUrl("about:blank");
    }

    /**
     * Called from a tab's constructor: that tab is added next, at this index, once openTab has it.
     */
    @Override
    public void loadHomepage() {
        // The post defers the load until after openTab returns when this is called on the main
        // thread. Example: with two tabs open, index is 2 and the load runs on tabs[2] once it has
        // been added.
        int index = tabs.size();
        new Handler(Looper.getMainLooper()).post(() -> tabs.get(index).loadUrl("about:blank"));
    }

    @Override
    public void updateTabs() {
        refreshUrlBar();
    }

    /**
     * Startup option 2 is incognito.
     */
    @Override
    public boolean isIncognito() {
        return SettingsStore.getInstance().getStartupOption() == 2;
    }

    @Override
    public void showActionBar() {
        // While a fragment covers the browser, the bar stays hidden even when a tab asks to show
        // it.
        runOnUiThread(() -> browserBar.setVisibility(container.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
    }

    @Override
    public void hideActionBar() {
        runOnUiThread(() -> browserBar.setVisibility(View.GONE));
    }

    /**
     * A long-pressed link is copied, ready for the link sheet's paste button.
     */
    @Override
    public void onLongPress() {
        // Needs a current tab. HitTestResult.getExtra gives the link or image URL under the press,
        // or null when there is none.
        WebView.HitTestResult result = currentTab.getWebView().getHitTestResult();
        if (result.getExtra() != null) {
            ClipboardUtil.copyToClipboard(this, result.getExtra());
            Toast.makeText(this, R.string.link_copied, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean shouldBlock(String url) {
        // The injected urlFilter makes the blocking decision.
        return urlFilter.isBlocked(url);
    }

    @Override
    public void clear() {
        // Hides only the counter; foundItems keeps its items until the scraper reports again.
        runOnUiThread(() -> foundMedia.setVisibility(View.GONE));
    }

    @Override
    public void refreshUrlBar() {
        // currentTab is read when the runnable runs on the UI thread, so the bar shows whichever
        // tab is current at that moment.
        runOnUiThread(() -> urlBar.setText(currentTab != null ? currentTab.getUrl() : null));
    }

    @Override
    public void updateUrl(String url, boolean finished) {
        // The finished flag is not used; every update shows the given URL.
        runOnUiThread(() -> urlBar.setText(url));
    }

    @Override
    public void showConfirmDialog(int messageRes, DialogCallback callback) {
        // OK calls onPositive and Cancel calls cancel. Dismissing the dialog any other way calls
        // neither.
        runOnUiThread(() -> new AlertDialog.Builder(this).setMessage(messageRes)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> callback.onPositive())
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> callback.cancel())
                .show());
    }

    /**
     * Visited pages go to the history table (contentType 5), except in incognito.
     */
    @Override
    public void onHistoryUpdated(String title, String url, boolean enabled) {
        if (!isIncognito()) {
            HistoryEntry entry = new HistoryEntry(title, url, 0, 5);
            entry.createAt = System.currentTimeMillis();
            // Written on the executor, off the UI thread, with the time of the visit.
            executor.execute(() -> downloadDao.insertHistory(entry));
        }
    }

    @Override
    public boolean overrideUrlLoading(WebView view, String url) {
        // Returning false lets the WebView load every URL itself.
        return false;
    }

    @Override
    public void onPageLoadFinished() {
        runOnUiThread(() -> pageProgress.setVisibility(View.GONE));
    }

    @Override
    public void updateProgress(int progress) {
        runOnUiThread(() -> {
            pageProgress.setProgress(progress);
            // Example: a value of 40 shows the bar at 40, and 100 hides it, as onPageLoadFinished
            // also does.
            pageProgress.setVisibility(progress < 100 ? View.VISIBLE : View.GONE);
        });
    }
}
