/*
 * Lets the user paste a video page link for one of several sites and queues the resolved media
 * file for download. The album type from the arguments picks the site. That choice sets the
 * colours and title in onResume, the host check on paste, and which app or web page the header
 * icons open. A pasted Twitter status link is resolved on the executor through the Twitter API,
 * while any other link is loaded into a SniffWebView, and both paths are given the MediaScraper
 * built in onActivityCreated. That scraper's observer takes the best-ranked item and passes it to
 * addTask, which builds the file name, rejects repeats, starts the request and writes a Download
 * row.
 */
package com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.links;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.twitter.sdk.android.core.DefaultLogger;
import com.twitter.sdk.android.core.Twitter;
import com.twitter.sdk.android.core.TwitterApiClient;
import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.TwitterConfig;
import com.twitter.sdk.android.core.models.MediaEntity;
import com.twitter.sdk.android.core.models.VideoInfo;
import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.DownloadApp;
import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.FB_sas_BrowserActivity;
import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.R;
import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.StartActivityFBsas;
import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.database.entity.Download;
import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.model.Item;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.Executor;

import okhttp3.OkHttpClient;
import retrofit2.Response;

import org.apache.commons.io.FilenameUtils;

import unnamed.AndroidSupportInjection;
import unnamed.BaseFragment;
import unnamed.BrowserHost;
import unnamed.DialogCallback;
import unnamed.DownloadDao;
import unnamed.DownloadIdUtil;
import unnamed.DownloadManager;
import unnamed.DownloadRequest;
import unnamed.DownloadStatusListener;
import unnamed.DownloadUtil;
import unnamed.ItemComparator;
import unnamed.LinkAdapter;
import unnamed.Logger;
import unnamed.MediaScraper;
import unnamed.NotificationHelper;
import unnamed.PendingTask;
import unnamed.PermissionHelper;
import unnamed.PermissionRequest;
import unnamed.ProgressDialog;
import unnamed.SharedViewModel;
import unnamed.SniffWebView;
import unnamed.Tweet;
import unnamed.UrlFilter;
import unnamed.VariantComparator;

public class FB_sas_LinkFragment extends BaseFragment implements BrowserHost, View.OnClickListener, LinkAdapter.Listener {
    /**
     * Built in onActivityCreated and observed there; parseUrl hands it to both lookup paths, so a
     * paste that runs before onActivityCreated would pass on a null scraper.
     */
    public MediaScraper scraper;
    /**
     * Page URLs (referers) that addTask has accepted during this fragment's life; a second item
     * from the same page is refused, even when the first attempt stopped because the file already
     * existed.
     */
    public List<String> addedUrls = new ArrayList<>();
    public String logTag = FB_sas_LinkFragment.class.getSimpleName();
    /**
     * Set from the "album_type" argument in onCreate; going by the titles onResume sets, 0 is
     * Facebook, 1 Twitter, 2 Instagram, 3 IGTV, 4 TikTok and any other value the generic link
     * screen.
     */
    public int albumType = 0;
    /**
     * onItemDownload removes an item from this set once its download has been started.
     */
    public LinkedHashSet<Item> selectedItems = new LinkedHashSet<>();
    /**
     * Cancelled on every onItemDownload call, whether or not the storage permissions are held.
     */
    public PendingTask pendingTask;
    /**
     * Runs the Twitter lookup in parseUrl and the database insert in addTask off the calling
     * thread; like httpClient it is assigned by injection only.
     */
    public Executor executor;
    public OkHttpClient httpClient;
    public DownloadStatusListener downloadListener;

    /**
     * Stores the type under "album_type", the same key onCreate reads back into albumType.
     */
    public static FB_sas_LinkFragment newInstance(int type) {
        FB_sas_LinkFragment frag = new FB_sas_LinkFragment();
        Bundle args = new Bundle();
        args.putInt("album_type", type);
        frag.setArguments(args);
        return frag;
    }

    @BindView(R.id.error)
    public TextView error;

    @BindView(R.id.paste_button)
    public MaterialButton pasteButton;

    @BindView(R.id.paste_edit_text)
    public AppCompatEditText pasteEditText;

    @BindView(R.id.link)
    public ImageView link;
    @BindView(R.id.app)
    public ImageView app;
    @BindView(R.id.close)
    public ImageView close;
    @BindView(R.id.downloads)
    public ImageView downloads;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.title_step_one)
    public TextView titleStepOne;
    @BindView(R.id.title_step_two)
    public TextView titleStepTwo;

    /**
     * Reads only the first clip item and returns an empty string, never null, when the clipboard
     * service, the clip, the item or its text is missing; a clip holding only a URI or intent has
     * no text and also gives an empty string.
     */
    public final String getClipboardText() {
        ClipboardManager clipboard = (ClipboardManager) DownloadApp.getAppContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null) {
            return "";
        }
        ClipData clip = clipboard.getPrimaryClip();
        if (clip == null) {
            return "";
        }
        ClipData.Item item = clip.getItemAt(0);
        if (item == null) {
            return "";
        }
        CharSequence sequence = item.getText();
        if (sequence == null) {
            return "";
        }
        return sequence.toString();
    }

    /**
     * Shows the error label and hides it again 2000 ms later; each call posts its own hide, so the
     * earliest pending hide removes the label.
     */
    public final void showErrorMessage() {
        error.setVisibility(View.VISIBLE);
        error.postDelayed(() -> error.setVisibility(View.GONE), 2000L);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_link, container, false);
        ButterKnife.bind(this, view);
        pasteButton.setOnClickListener(this);
        link.setClickable(true);
        link.setOnClickListener(this);
        app.setClickable(true);
        app.setOnClickListener(this);
        close.setClickable(true);
        close.setOnClickListener(this);
        downloads.setClickable(true);
        downloads.setOnClickListener(this);
        return view;

    }

    @BindView(R.id.bottom)
    public FrameLayout bottom;
    @BindView(R.id.scroll)
    public NestedScrollView scroll;
    @BindView(R.id.appBar)
    public LinearLayout appBar;
    public ViewModelProvider.Factory viewModelFactory;
    public UrlFilter urlFilter;
    public DownloadDao downloadRepository;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // executor, httpClient, urlFilter, viewModelFactory and downloadRepository are not
        // assigned anywhere else in this class. Injection must therefore happen before the
        // MediaScraper below is built from them.
        AndroidSupportInjection.inject(this);
        new ViewModelProvider(getActivity(), viewModelFactory).get(SharedViewModel.class);
        scraper = new MediaScraper(executor, httpClient, urlFilter);
        scraper.busy = true;
        // Each published set first closes the loading dialog opened on paste, is copied and sorted
        // by ItemComparator when it holds more than one item, and then only its first item is
        // queued. The item's source URL is passed as the referer that addTask deduplicates on. An
        // empty set only closes the dialog.
        scraper.observe(this, items -> {
            Logger.forTag(logTag).debug("setUpViewModel: items "+items);
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.cancel();
            }
            List<Item> mediaItems = new ArrayList<>(items);
            if (mediaItems.size() > 1) {
                Collections.sort(mediaItems, new ItemComparator(this));
            }
            if (mediaItems.size() > 0) {
                Item item = mediaItems.get(0);
                addTask(item.url, item.fileName, item.thumbnail, item.sourceUrl);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        // Without arguments albumType stays 0, so the fragment shows the Facebook screen.
        if (getArguments() != null) {
            albumType = getArguments().getInt("album_type");
        }
        DownloadUtil.init(2);
    }

    public SniffWebView parser;
    public ProgressDialog loadingDialog;
    public NotificationHelper notificationHelper;

    @Override
    public void onItemDownload(Item item) {
        final String[] permissions = {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        // The item URL fills both the download URL and the referer argument; on success the item
        // leaves the selection and the list is redrawn.
        if (PermissionHelper.hasPermissions(DownloadApp.getAppContext(), permissions)) {
            ((FB_sas_BrowserActivity) getActivity()).startDownload(item.url, item.fileName, item.thumbnail, item.url,false);
            selectedItems.remove(item);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            if(pendingTask != null)pendingTask.cancel();
        } else {
            if(pendingTask != null)pendingTask.cancel();
            // Builds and shows the permission request for the host activity, so this call ends
            // without starting a download.
            final PermissionRequest.Builder builder = new PermissionRequest.Builder(getActivity(), 1767, permissions);
            builder.setTitle(R.string.dialog_title_permission_required);
            builder.setMessage(R.string.dialog_message_permission_required);
            builder.setPositiveButton(R.string.dialog_button_allow);
            builder.setTheme(R.style.Theme_Phoenix_Dialog);
            PermissionHelper.request(builder.build());
        }
    }

    public LinkAdapter adapter;

    /**
     * Routes by substring: any URL containing "twitter.com" takes the API path, everything else
     * the web-view path. Nothing is returned; results arrive only through the scraper and its
     * observer.
     */
    public final void parseUrl(String url) {
        if (url.contains("twitter.com")) {
            if (url.contains("status/")) {
                executor.execute(() -> {
                    // the tweet id follows "status/" and ends before an optional query string
                    String tweetId;
                    // For ".../status/1234567890?s=20" the start is indexOf("status/") + 7, the
                    // length of "status/", and the id is "1234567890". Without a query string
                    // everything after "status/" is kept, so ".../status/123/video/1" yields
                    // "123/video/1", which fails in parseLong below.
                    if (url.contains("?")) {
                        tweetId = url.substring(url.indexOf("status/") + 7, url.indexOf("?"));
                    } else {
                        tweetId = url.substring(url.indexOf("status/") + 7);
                    }
                    Logger.forTag(logTag).debug("onChanged: id is " + tweetId + "  url " + url);
                    try {
                        // A non-numeric id goes to the NumberFormatException handler, which only
                        // logs it.
                        long id = Long.parseLong(tweetId);
                        Logger.forTag(logTag).debug("onChanged: tweet id " + id);
                        // Twitter is initialised again on every lookup, ahead of creating the
                        // TwitterApiClient whose service is called below.
                        TwitterConfig.Builder builder = new TwitterConfig.Builder(DownloadApp.getAppContext());
                        builder.logger(new DefaultLogger(Log.DEBUG));
                        builder.twitterAuthConfig(new TwitterAuthConfig("YOUR_TWITTER_CONSUMER_KEY",
                                "YOUR_TWITTER_CONSUMER_SECRET"));
                        builder.debug(true);
                        Twitter.initialize(builder.build());
                        // execute() blocks until the response arrives, which is allowed because
                        // this lambda runs on the executor rather than the main thread; network
                        // errors land in the IOException handler.
                        Response<Tweet> response = new TwitterApiClient().getStatusesService().show(id, true, false, true).execute();
                        // On each early return below nothing is published, so the loading dialog
                        // from onClick stays open until the scraper observer or onDestroyView
                        // closes it.
                        if (!response.isSuccessful()) {
                            Logger.forTag(logTag).debug("onChanged: tweet req unsuccess " + response.message());
                            return;
                        }
                        if (response.body() == null) {
                            return;
                        }
                        Tweet tweet = response.body();
                        if (tweet.extendedEntities == null) {
                            Logger.forTag(logTag).debug("onChanged: no exxtended entities");
                            return;
                        }
                        if (tweet.extendedEntities.media == null) {
                            Logger.forTag(logTag).debug("onChanged: no exxtended entities media is null");
                            return;
                        }
                        if (tweet.extendedEntities.media.size() <= 0) {
                            Logger.forTag(logTag).debug("onChanged: no exxtended media size 0");
                            return;
                        }
                        // A synchronized TreeSet, so items are kept in order and deduplicated by
                        // Item's own comparison rather than by equals.
                        Set<Item> mediaItems = Collections.synchronizedSet(new TreeSet<Item>());
                        for (MediaEntity entity : tweet.extendedEntities.media) {
                            if (entity.videoInfo != null) {
                                // The variants are copied before sorting so the tweet model's own
                                // list is not reordered; per media entity only the first variant
                                // after VariantComparator ordering is considered.
                                List<VideoInfo.Variant> variants = new ArrayList<>(entity.videoInfo.variants);
                                if (variants.size() != 0) {
                                    Collections.sort(variants, new VariantComparator(this));
                                }
                                VideoInfo.Variant variant = variants.get(0);
                                // Only a chosen variant whose URL contains "mp4" becomes an item;
                                // other media entities are just logged.
                                if (variant.url.contains("mp4")) {
                                    try {
                                        Item item = new Item();
                                        item.quality = "" + variant.bitrate;
                                        item.url = variant.url;
                                        item.sourceUrl = url;
                                        // For a variant at ".../abc.mp4" with bitrate 832000 the
                                        // name starts "abc_832000_", followed by whatever
                                        // findFileExtension derives from the URL.
                                        item.fileName = FilenameUtils.getBaseName(variant.url) + "_" + variant.bitrate + "_"
                                                + DownloadUtil.findFileExtension(variant.url);
                                        // Looking up the remote size costs one network request per
                                        // variant; a size of -1 drops the item, and any exception
                                        // skips only this entity.
                                        item.size = DownloadUtil.getRemoteFileSize(new URL(variant.url));
                                        if (item.size != -1L) {
                                            mediaItems.add(item);
                                        }
                                    } catch (Exception e) {
                                        Logger.forTag(logTag).debug("shouldInterceptRequest: " + e);
                                    }
                                }
                            } else {
                                Logger.forTag(logTag).debug("onClick: " + entity.url);
                            }
                        }
                        // An empty set is never published, so the observer does not run for it.
                        if (mediaItems.size() > 0) {
                            scraper.publish(mediaItems);
                        }
                    } catch (IOException e) {
                        Logger.forTag(logTag).debug("link twitter : ex " + e);
                    } catch (NumberFormatException e) {
                        Logger.forTag(logTag).debug("onChanged: NumberFormatException: " + e.getMessage());
                    }
                });
            }
        } else {
            // Links that are not Twitter links are sniffed in a SniffWebView. This runs on the
            // calling thread, which is the main thread when reached from onClick. A Twitter link
            // without "status/" is ignored entirely. The page of a link pasted before is ended
            // first.
            if (parser != null) parser.destroy();
            // The fragment is passed as the host and the shared scraper is passed along; the app
            // component injects the web view right after construction, before it is resumed and
            // loaded.
            parser = new SniffWebView(DownloadApp.getAppContext(),
                    this, scraper, url);
            DownloadApp.getAppComponent().inject(parser);
            parser.resume();
            parser.resumeTimers();
            parser.requestWebFocus();
            // These flags and currentUrl are set before setActive and loadUrl, so they are in
            // place when the first page request starts.
            parser.locked = true;
            parser.skipDuplicates = true;
            parser.currentUrl = url;
            Logger.forTag(logTag).debug("onChanged: parser url loaded " + url);
            parser.setActive(true);
            parser.loadUrl(url);
        }
    }

    @Override
    public void showConfirmDialog(int messageRes, DialogCallback callback) {

    }

    /**
     * getLaunchIntentForPackage returns null when the package is not installed, so addFlags throws
     * and the catch opens the store listing instead. If no app handles the market URI, the Play
     * Store web page is opened over http.
     */
    public final void openSocialApp(String socialPackageName) {
        try {
            Intent intent = DownloadApp.getAppContext().getPackageManager().getLaunchIntentForPackage(socialPackageName);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);

        } catch (Exception e) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                        "market://details?id=" + socialPackageName)));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + socialPackageName)));
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();

        Logger.forTag(logTag).debug("onResume: ");
        // Type 0 keeps the paste button colour and the app icon from the layout; every other
        // branch replaces both.
        if (albumType == 0) {
            int color = getResources().getColor(R.color.colorPrimaryDark);
            ((FB_sas_BrowserActivity) getActivity()).setStatusBarColor(color);
            appBar.setBackgroundColor(color);
            bottom.setBackgroundColor(color);
            title.setText("Facebook");
            ((FB_sas_BrowserActivity) getActivity()).setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        } else if (albumType == 1) {
            int color = getResources().getColor(R.color.twitter_dark_color);
            ((FB_sas_BrowserActivity) getActivity()).setStatusBarColor(color);
            appBar.setBackgroundColor(color);
            bottom.setBackgroundColor(color);
            title.setText("Twitter");

            ((FB_sas_BrowserActivity) getActivity()).setStatusBarColor(color);
            pasteButton.setBackgroundColor(color);
            app.setImageResource(R.drawable.twitter2);

        } else if (albumType == 2) {
            int color = getResources().getColor(R.color.insta_dark_color);
            ((FB_sas_BrowserActivity) getActivity()).setStatusBarColor(color);
            appBar.setBackgroundColor(color);
            bottom.setBackgroundColor(color);
            title.setText("Instagram");


            ((FB_sas_BrowserActivity) getActivity()).setStatusBarColor(color);
            pasteButton.setBackgroundColor(color);
            app.setImageResource(R.drawable.insta2);


        } else if (albumType == 3) {
            int color = getResources().getColor(R.color.insta_tv_dark_color);
            ((FB_sas_BrowserActivity) getActivity()).setStatusBarColor(color);
            appBar.setBackgroundColor(color);
            bottom.setBackgroundColor(color);
            title.setText("IGTV");

            ((FB_sas_BrowserActivity) getActivity()).setStatusBarColor(color);
            pasteButton.setBackgroundColor(color);
            // Only the IGTV branch tints its icon white.
            app.setColorFilter(Color.WHITE);
            app.setImageResource(R.drawable.insta_tv);


        } else if (albumType == 4) {
            int color = getResources().getColor(R.color.tik_tok_dark_color);
            ((FB_sas_BrowserActivity) getActivity()).setStatusBarColor(color);
            appBar.setBackgroundColor(color);
            bottom.setBackgroundColor(color);
            title.setText("Tiktok");

            ((FB_sas_BrowserActivity) getActivity()).setStatusBarColor(color);
            pasteButton.setBackgroundColor(color);
            app.setImageResource(R.drawable.tiktok2);


        } else {
            // Any unknown type gets the generic link style and hides the link and app icons, which
            // matches onClick doing nothing on the app icon for such types.
            int color = getResources().getColor(R.color.videoLinkColor);
            ((FB_sas_BrowserActivity) getActivity()).setStatusBarColor(color);
            appBar.setBackgroundColor(color);
            bottom.setBackgroundColor(color);
            title.setText("Link");

            ((FB_sas_BrowserActivity) getActivity()).setStatusBarColor(color);
            pasteButton.setBackgroundColor(color);
            app.setImageResource(2131623936);
            link.setVisibility(View.GONE);
            app.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.cancel();
        if (parser != null) {
            parser.pauseTimers();
            parser.pause();
            parser.destroy();
            parser = null;
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.close:
                dismissMenu();
                sheetHolder.sheet.setExpanded(false);
                break;

            case R.id.app:
                // Types outside 0 to 4 do nothing here; onResume hides this icon for them.
                if (albumType == 0) {
                    openSocialApp("com.facebook.katana");
                } else if (albumType == 1) {
                    openSocialApp("com.twitter.android");
                } else if (albumType == 2) {
                    openSocialApp("com.instagram.android");
                } else if (albumType == 3) {
                    openSocialApp("com.instagram.igtv");
                } else if (albumType == 4) {
                    openSocialApp("com.zhiliaoapp.musically");
                }
                break;
            case R.id.link:
                if (albumType == 0) {
                    dismissMenu();
                    sheetHolder.sheet.setExpanded(false);
                    ((StartActivityFBsas) getActivity()).openUrl("https://www.facebook.com", true);
                } else if (albumType == 1) {
                    dismissMenu();
                    sheetHolder.sheet.setExpanded(false);
                    ((StartActivityFBsas) getActivity()).openUrl("https://twitter.com", true);
                } else if (albumType == 2) {
                    dismissMenu();
                    sheetHolder.sheet.setExpanded(false);
                    ((StartActivityFBsas) getActivity()).openUrl("https://www.instagram.com", true);
                } else if (albumType == 3) {
                    dismissMenu();
                    sheetHolder.sheet.setExpanded(false);
                    ((StartActivityFBsas) getActivity()).openUrl("https://www.instagram.com", true);
                } else if (albumType == 4) {
                    dismissMenu();
                    sheetHolder.sheet.setExpanded(false);
                    ((StartActivityFBsas) getActivity()).openUrl("https://www.tiktok.com/trending", true);
                }
                break;
            case R.id.downloads:
                dismissMenu();
                sheetHolder.sheet.setExpanded(false);
                ((StartActivityFBsas) getActivity()).showDownloadsTab();
                break;
            case R.id.paste_button:
                String text = getClipboardText();
                if (!text.isEmpty() && DownloadUtil.isValidUrl(text)) {
                    if (albumType == 0) {
                        if (!text.contains("facebook.com")) {
                            showErrorMessage();
                            return;
                        }

                    } else if (albumType == 1) {
                        if (!text.contains("twitter.com")) {
                            showErrorMessage();
                            return;
                        }

                    } else if (albumType == 2 || albumType == 3) {
                        if (!text.contains("instagram.com")) {
                            showErrorMessage();
                            return;
                        }

                    } else if (albumType == 4) {
                        if (!text.contains("tiktok.com")) {
                            showErrorMessage();
                            return;
                        }

                    }
                }
                // Text that failed URL validation is still shown in the field, but the check below
                // stops it before any loading starts.
                pasteEditText.setText(text);

                if (pasteEditText.getText() != null && !pasteEditText.getText().toString().isEmpty()) {
                    String url = pasteEditText.getText().toString();

                    Logger.forTag(logTag).debug("onClick: clip was " + url);
                    if (!url.isEmpty() && DownloadUtil.isValidUrl(url)) {
                        // A new dialog replaces the field on every valid paste; the scraper
                        // observer or onDestroyView is what closes it.
                        loadingDialog = new ProgressDialog(getActivity());
                        loadingDialog.setContentView(R.layout.progress_item);
                        loadingDialog.show();

                        parseUrl(url);

                        return;
                    }
                }
        }
    }

    /**
     * Quietly ignores an empty URL or file name. The toasts go through runOnMainThread, so they
     * appear on the main thread whichever thread calls this method.
     */
    public final void addTask(String url, String filename, String thumb, String referer) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(filename)) {
            return;
        }
        // Deduplication is by referer, not by media URL. The referer is recorded before the
        // file-exists check, so an existing file also blocks a later attempt from the same page.
        if (addedUrls.contains(referer)) {
            return;
        }
        addedUrls.add(referer);
        // Outside debug builds, and only on API 26 and above (SDK_INT > 25), the download manager
        // is put in the foreground with 1111 and the helper's notification before the request is
        // queued.
        if (!DownloadApp.debug) {
            if (Build.VERSION.SDK_INT > 25) {
                DownloadManager.getInstance().startForeground(1111, notificationHelper.build());

            }
        }
        Logger.forTag(logTag).debug("addTask: filename " + filename);
        // The prefix is whatever onHistoryUpdated last stored, and it stays applied to every later
        // task until it is replaced.
        if (filenamePrefix != null) {
            filename = filenamePrefix + filename;
        }
        // Each literal is removed everywhere in the name. "httpswwwsitecom_compilation.mp4"
        // becomes "httpssitecom_compilation.mp4", then "sitecom_compilation.mp4", then
        // "site_pilation.mp4". "https" is stripped before "http" so that no stray "s" is left
        // behind.
        filename = filename.replaceAll("www", "").replaceAll("https", "").replaceAll("com", "").replaceAll("http", "")
                .replaceAll("__", "");
        // A name over 65 characters keeps its first 15 and last 50, exactly 65, with the extension
        // still at the end; an 80-character name keeps characters 0 to 14 and 30 to 79.
        if (filename.length() > 65) {
            filename = filename.substring(0, 15) + filename.substring(filename.length() - 50);
        }
        File targetFile = new File(DownloadApp.getDownloadFolder(), filename);
        Logger.forTag(logTag).debug("addTask: url " + url + "filename dest " + targetFile.getAbsolutePath());
        // An existing target file only shows an error toast; nothing is requested or stored.
        if (targetFile.exists()) {
            Logger.forTag(logTag).debug("addTask: file exisits " + targetFile.getAbsolutePath());
            DownloadApp.runOnMainThread(() -> {
                Toast toast = Toast.makeText(DownloadApp.getAppContext(), getString(R.string.download_file_exists), Toast.LENGTH_SHORT);
                toast.getView().setBackgroundResource(R.drawable.toast_error_background);
                TextView text = toast.getView().findViewById(android.R.id.message);
                text.setTextColor(Color.WHITE);
                toast.show();
            });

            return;
        }
        final String destFilePath = targetFile.getAbsolutePath();
        // The id comes from the URL and the final destination path and becomes the stored row's
        // id; the request itself is built from the same URL and path.
        int downloadId = DownloadIdUtil.generateId(url, destFilePath, false);
        DownloadRequest request = DownloadManager.getInstance().newRequest(url);
        request.setDestination(destFilePath);
        // Up to 100 retries; progress events go to downloadListener.
        request.setMaxRetries(100);
        request.setListener(downloadListener);
        request.start();

        Download download = new Download();
        download.id = downloadId;
        download.thumbnail = thumb;
        download.fileName = targetFile.getName();
        download.type = DownloadUtil.getDataCategory(DownloadUtil.findFileExtension(filename));
        // The row starts in the queued state with no byte counts known; it is inserted on the
        // executor rather than on the calling thread.
        download.status = "STATUS_QUEUED";
        download.progress = 100L;
        download.downloaded = 0L;
        download.total = 0L;
        download.createAt = System.currentTimeMillis();
        download.downloadUrl = url;
        download.pageUrl = referer;
        download.path = targetFile.getAbsolutePath();
        executor.execute(() -> downloadRepository.insertDownload(download));

        DownloadApp.runOnMainThread(() -> {
            Toast toast = Toast.makeText(DownloadApp.getAppContext(), getString(R.string.download_file_added_to_queue), Toast.LENGTH_SHORT);
            toast.getView().setBackgroundResource(R.drawable.toast_success_background);
            TextView text = toast.getView().findViewById(android.R.id.message);
            text.setTextColor(Color.WHITE);
            toast.show();
        });
    }


    /**
     * Apart from onHistoryUpdated, the BrowserHost callbacks below either do nothing or return
     * false for every input.
     */
    @Override
    public boolean overrideUrlLoading(final WebView view, final String url) {
        return false;
    }

    @Override
    public boolean shouldBlock(final String url) {
        return false;
    }

    @Override
    public void updateUrl(final String url, final boolean canGoBack) {

    }

    @Override
    public void updateProgress(final int progress) {

    }

    @Override
    public void updateTabs() {

    }

    @Override
    public void onHistoryUpdated(final String prefix, final String queryString, boolean cachable) {
        this.filenamePrefix = prefix;
    }

    public String filenamePrefix = null;

    @Override
    public void loadStartPage(final WebView webView) {

    }

    public void onPageStarted(final String url) {


    }

    @Override
    public void hideActionBar() {

    }

    @Override
    public void refreshUrlBar() {

    }

    @Override
    public void loadHomepage() {

    }

    @Override
    public void onPageLoadFinished() {

    }

    @Override
    public void showActionBar() {

    }

    @Override
    public boolean isIncognito() {
        return false;
    }

    @Override
    public void clear() {

    }

    @Override
    public void onLongPress() {

    }
}
