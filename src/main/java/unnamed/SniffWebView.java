/*
 * Wraps one WebView as a browsing tab that also watches what the page loads for downloadable
 * media. The constructor builds and configures the view. PageClient, ChromeClient, TouchListener
 * and TapListener then receive its callbacks and pass navigation, title and progress changes to
 * the BrowserHost. Candidate links come from three paths: request interception and link overrides
 * matched by file extension, URL patterns read in recordHistory, and the JsBridge methods that
 * page JavaScript calls after injectScripts runs. Each path builds an Item inside an executor
 * task, asks for the remote size and hands the result to BrowserCallback. These paths share
 * currentUrl, locked, active and the synchronized seenUrls and seenNames, and every instance
 * shares the static lastHtml and lastIframeHtml.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.MailTo;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.AppConfig;
import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.DownloadApp;
import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.model.Item;

import java.io.ByteArrayInputStream;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.Executor;

import org.apache.commons.io.FilenameUtils;
import org.jsoup.Jsoup;

public class SniffWebView {
    /**
     * Replaced by the settings singleton on every configure call. Because it is static, all tabs
     * hold one reference.
     */
    public static SettingsStore settings;
    public static String lastPageUrl;
    /**
     * Vertical drag distance in pixels, derived from 10 dp, that TouchListener needs before it
     * shows or hides the action bar. The same value also bounds how near the top the page must be
     * scrolled before a downward drag shows the bar.
     */
    public static final int scrollThreshold = DownloadUtil.dpToPx(10);
    public static String TAG;
    /**
     * Resource addresses that onLoadResource skips. The test is exact string equality against the
     * whole address, so a longer address that only starts with one of these still triggers
     * injection.
     */
    public static String[] ignoredUrls;
    // Colour matrix that inverts the RGB channels and keeps alpha.
    public static final float[] invertMatrix;
    /**
     * Static, so every tab shares one value. showHTML compares incoming markup with it and skips
     * identical markup, even when a different tab sent it first.
     */
    public static String lastHtml;
    /**
     * Static counterpart for processIFrame: the last frame markup accepted by any tab. An
     * identical frame reported again is only logged.
     */
    public static String lastIframeHtml;

    static {
        DownloadUtil.dpToPx(100);
        TAG = SniffWebView.class.getSimpleName();
        GE.a(453);
        ignoredUrls = new String[]{GE.a(454), GE.a(455), GE.a(456), GE.a(457)};
        invertMatrix = new float[]{-1.0F, 0.0F, 0.0F, 0.0F, 255.0F, 0.0F, -1.0F, 0.0F, 0.0F, 255.0F, 0.0F, 0.0F, -1.0F, 0.0F,
                255.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F};
        lastHtml = GE.a(458);
        lastIframeHtml = GE.a(459);
    }

    /**
     * Bound to the looper of the thread that builds the tab. Both link overrides send message code
     * 2 to it on every navigation.
     */
    public final Handler handler;
    /**
     * Page address that every sniffing path records as sourceUrl and tests for markers. It is
     * written by page callbacks on the UI thread and by executor tasks, and it is read from
     * JsBridge calls.
     */
    public String currentUrl;
    /**
     * When true, onPageStarted, doUpdateVisitedHistory and onReceivedTitle leave the page state
     * alone, and onPageFinished skips its host updates. onPageFinished still overwrites
     * currentUrl. processFBVideo also runs while the tab is locked, even when it is not active.
     */
    public boolean locked;
    /**
     * Makes processFBVideo drop a base name already in seenNames. It also makes injectScripts load
     * two extra strings on the one page kind that takes the short injection.
     */
    public boolean skipDuplicates;
    public Executor executor;
    public WebView webView;
    public BrowserCallback browserCallback;
    public EventSink eventSink;
    public Context context;
    /**
     * Address for which the final injection step last ran. injectScripts compares it with
     * currentUrl so that, unless forced, the step runs once per address.
     */
    public String lastUrl;
    /**
     * Set false by the executor task of onPageStarted, even while locked, and set true at the
     * start of onPageFinished.
     */
    public boolean pageLoaded;
    public BrowserHost browserHost;
    public DownloadListener downloadListener;
    public TitleState titleState;
    public int webViewId;
    public WebSettings webSettings;
    public final Paint paint;
    public View customView;
    public int savedUiVisibility;
    public WebChromeClient.CustomViewCallback customViewCallback;
    public GestureDetector gestureDetector;
    /**
     * Gates every JsBridge method except processFBVideo, which also accepts a locked tab. It is
     * changed through setActive, which also asks the host to redraw its tab list.
     */
    public boolean active;
    /**
     * Base names that processFBVideo has published, each mapped to its full link. The map is
     * cleared on every history update, so duplicate suppression lasts for one history entry. It is
     * synchronized because executor tasks and JavaScript calls reach it from different threads.
     */
    public Map<String, String> seenNames;
    public String pageTitle;
    /**
     * Links already turned into items by processXVideo, processVideo and processVideoTag.
     * onPageStarted clears it when the tab is unlocked, so reloading a page can publish the same
     * links again.
     */
    public List<String> seenUrls;
    /**
     * Mirrors the text-reflow setting applied in configure. onScaleChanged tracks zoom only while
     * this is true.
     */
    public boolean narrowColumns;
    public String userAgent;
    /**
     * Read from settings in configure. On API above 19 it makes request interception, link
     * overrides and onLoadResource consult the host's shouldBlock.
     */
    public boolean adBlockEnabled;

    /**
     * The order of field set-up matters. context must be assigned before TitleState, whose
     * initialisers read it, and browserHost before applySettings and configure, which ask whether
     * the tab is incognito. applySettings runs before configure, so configure's values win
     * wherever both touch a setting. The start address is then routed: null loads the host
     * homepage, and a blank or whitespace-only string loads nothing. Two fixed prefixes go to the
     * homepage, a third goes to the host's start page, and anything else loads directly.
     */
    @SuppressLint({"NewApi", "JavascriptInterface"})
    public SniffWebView(Context context, BrowserHost browserHost, BrowserCallback browserCallback, String startUrl) {
        this.locked = false;
        this.skipDuplicates = false;
        this.webViewId = -1;
        this.currentUrl = GE.a(394);
        this.paint = new Paint();
        this.narrowColumns = false;
        this.pageTitle = GE.a(395);
        this.seenUrls = Collections.synchronizedList(new ArrayList<>());
        this.seenNames = Collections.synchronizedMap(new HashMap<>());
        this.lastUrl = GE.a(396);
        // the app's one component, so the tab posts to the same EventSink the host observes
        DownloadApp.getAppComponent().inject(this);
        this.context = context;
        this.webView = new WebView(this.context);
        this.browserCallback = browserCallback;
        this.titleState = new TitleState(context, false);
        this.browserHost = browserHost;
        this.handler = new Handler();
        // The generated id replaces the -1 placeholder set above and becomes the view's id.
        this.webViewId = IdGenerator.nextId();
        this.webView.setId(this.webViewId);
        this.webView.setDrawingCacheBackgroundColor(0);
        this.webView.setFocusableInTouchMode(true);
        this.webView.setFocusable(true);
        this.webView.setAnimationCacheEnabled(false);
        this.webView.setDrawingCacheEnabled(false);
        this.webView.setWillNotCacheDrawing(true);
        this.webView.setAlwaysDrawnWithCacheEnabled(false);
        this.webView.setBackgroundColor(context.getResources().getColor(android.R.color.white));
        // API 16 and up use setBackground, and older releases use the deprecated
        // setBackgroundDrawable. The root view is null-checked only on the older path.
        if (Build.VERSION.SDK_INT > 15) {
            this.webView.setBackground(null);
            this.webView.getRootView().setBackground(null);
        } else if (this.webView.getRootView() != null) {
            this.webView.getRootView().setBackgroundDrawable(null);
        }
        this.webView.setScrollbarFadingEnabled(true);
        this.webView.setSaveEnabled(true);
        this.webView.setWebChromeClient(new ChromeClient(context));
        this.webView.setWebViewClient(new PageClient(context));
        this.webView.setDownloadListener(this.downloadListener);
        // Double-tap and long-press detection is fed from TouchListener, which hands it every
        // event.
        this.gestureDetector = new GestureDetector(context, new TapListener());
        this.webView.setOnTouchListener(new TouchListener());
        applySettings(this.webView.getSettings(), context);
        configure(context);
        // Example: a start string of a single space passes the null check, trims to empty, and
        // returns with no page loaded.
        if (startUrl != null) {
            if (!startUrl.trim().isEmpty()) {
                if (!startUrl.startsWith(GE.a(397)) && !startUrl.startsWith(GE.a(398))) {
                    if (startUrl.startsWith(GE.a(399))) {
                        this.browserHost.loadStartPage(this.webView);
                        return;
                    } else {
                        this.webView.loadUrl(startUrl);
                        return;
                    }
                }
                this.browserHost.loadHomepage();
                return;
            }
            return;
        }
        this.browserHost.loadHomepage();
    }

    /**
     * Reports the tab's active flag, not the view's enabled state. The JsBridge methods check it
     * before sniffing.
     */
    public boolean isEnabled() {
        return this.active;
    }

    /**
     * False once destroy has cleared the view, and false while the view or any ancestor is hidden.
     */
    public boolean isWebViewShown() {
        WebView webView = this.webView;
        return webView != null && webView.isShown();
    }

    /**
     * Stops loading, pauses, clears history, hides, drops child views and destroys the view, in
     * that order, then clears the reference. Afterwards the null-guarded methods do nothing.
     * enableHardwareLayer, disableHardwareLayer and the setColorMode branches that call them do
     * not check for null and need a live view.
     */
    public synchronized void destroy() {
        if (this.webView != null) {
            this.webView.stopLoading();
            this.webView.onPause();
            this.webView.clearHistory();
            this.webView.setVisibility(View.GONE);
            this.webView.removeAllViews();
            this.webView.destroyDrawingCache();
            this.webView.destroy();
            this.webView = null;
        }
    }

    public synchronized void pause() {
        if (this.webView != null) {
            this.webView.onPause();
        }
    }

    public synchronized void resume() {
        if (this.webView != null) {
            this.webView.onResume();
        }
    }

    /**
     * WebView.pauseTimers acts on every WebView in the process, not only this tab. resumeTimers
     * reverses it in the same way.
     */
    public synchronized void pauseTimers() {
        if (this.webView != null) {
            this.webView.pauseTimers();
        }
    }

    public synchronized void reload() {
        if (this.webView != null) {
            this.webView.reload();
        }
    }

    public void requestWebFocus() {
        WebView webView = this.webView;
        if (webView != null && !webView.hasFocus()) {
            this.webView.requestFocus();
        }
    }

    public synchronized void resumeTimers() {
        if (this.webView != null) {
            this.webView.resumeTimers();
        }
    }

    /**
     * Layer type 2 is the hardware layer. Drawing the view through this paint is what makes the
     * colour filter chosen by setColorMode take effect.
     */
    public void enableHardwareLayer() {
        this.webView.setLayerType(2, this.paint);
    }

    /**
     * Layer type 0 removes the layer, so the paint and its filter no longer apply to the view.
     */
    public void disableHardwareLayer() {
        this.webView.setLayerType(0, null);
    }

    public synchronized void stopLoading() {
        if (this.webView != null) {
            this.webView.stopLoading();
        }
    }

    /**
     * The host redraws its tab list on every change, even when the flag keeps its value.
     */
    public void setActive(boolean active) {
        this.active = active;
        this.browserHost.updateTabs();
    }

    /**
     * Returns 100 after destroy, so a destroyed tab reads as fully loaded.
     */
    public int getProgress() {
        WebView webView = this.webView;
        if (webView != null) {
            return webView.getProgress();
        }
        return 100;
    }

    public String getTitleText() {
        return this.titleState.getTitle();
    }

    public String getUrl() {
        WebView webView = this.webView;
        // A fixed GE.a string replaces the address once the view is gone.
        return webView != null ? webView.getUrl() : GE.a(406);
    }

    public String getUserAgent() {
        WebView webView = this.webView;
        // After destroy, falls back to DefaultStrings.USER_AGENT rather than the agent configure
        // chose.
        return webView != null ? webView.getSettings().getUserAgentString() : DefaultStrings.USER_AGENT;
    }

    /**
     * Base for every file name and source label the sniffers build. It sanitizes pageTitle, then
     * applies three regex replacements in order, each to the previous result. Most callers chain
     * further replacements onto this.
     */
    public String getFilteredTitle() {
        return DownloadUtil.sanitizeFileName(this.pageTitle).replaceAll(GE.a(407), GE.a(408)).replaceAll(GE.a(409), GE.a(410)).replaceAll(GE.a(411), GE.a(412));
    }

    public WebView getWebView() {
        return this.webView;
    }

    public synchronized void goBack() {
        if (this.webView != null) {
            this.webView.goBack();
        }
    }

    public synchronized void goForward() {
        if (this.webView != null) {
            this.webView.goForward();
        }
    }

    public void setVisibility(int visibility) {
        WebView webView = this.webView;
        if (webView != null) {
            webView.setVisibility(visibility);
        }
    }

    /**
     * Applies the user's settings and may run again to refresh them. The first call caches the
     * view's WebSettings. If there is neither a cached settings object nor a view, it returns
     * after only updating the static settings reference.
     */
    @SuppressLint({"NewApi", "SetJavaScriptEnabled"})
    public synchronized void configure(Context context) {
        settings = SettingsStore.getInstance();
        if (this.webSettings == null && this.webView != null) {
            this.webSettings = this.webView.getSettings();
        } else if (this.webSettings == null) {
            return;
        }
        this.adBlockEnabled = settings.getAdBlockEnabled();
        // The rendering mode is applied through the shared paint, which needs the view to exist.
        setColorMode(settings.getRenderingMode());
        // Location access is always off in incognito, whatever the setting says.
        if (!this.browserHost.isIncognito()) {
            this.webSettings.setGeolocationEnabled(settings.getLocationEnabled());
        } else {
            this.webSettings.setGeolocationEnabled(false);
        }
        // Plugin state only matters below API 19. Flash modes 0, 1 and 2 map to OFF, ON_DEMAND and
        // ON, and any other value leaves the state as it was.
        if (Build.VERSION.SDK_INT < 19) {
            switch (settings.getFlashMode()) {
                case 0:
                    this.webSettings.setPluginState(WebSettings.PluginState.OFF);
                    break;
                case 1:
                    this.webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
                    break;
                case 2:
                    this.webSettings.setPluginState(WebSettings.PluginState.ON);
                    break;
            }
        }
        // Choices 1 to 4 set the agent string, and any other value keeps the current one. Choice 1
        // uses the platform default on API 17 and up, and on older releases it uses the userAgent
        // captured by the previous configure call.
        switch (settings.getUserAgentChoice()) {
            case 1:
                if (Build.VERSION.SDK_INT > 16) {
                    this.webSettings.setUserAgentString(WebSettings.getDefaultUserAgent(context));
                    break;
                } else {
                    this.webSettings.setUserAgentString(this.userAgent);
                    break;
                }
            case 2:
                this.webSettings.setUserAgentString(GE.a(400));
                break;
            case 3:
                this.webSettings.setUserAgentString(DefaultStrings.USER_AGENT);
                break;
            case 4:
                this.webSettings.setUserAgentString(settings.getUserAgentString(this.userAgent));
                break;
        }
        // Captured after the switch, so userAgent holds the string actually applied. On the next
        // call, choice 4 passes this value to getUserAgentString.
        this.userAgent = getUserAgent();
        // Passwords and form data are saved only when the setting is on and the tab is not
        // incognito. The password flag is touched only below API 18.
        if (settings.getSavePasswordsEnabled() && !this.browserHost.isIncognito()) {
            if (Build.VERSION.SDK_INT < 18) {
                this.webSettings.setSavePassword(true);
            }
            this.webSettings.setSaveFormData(true);
        } else {
            if (Build.VERSION.SDK_INT < 18) {
                this.webSettings.setSavePassword(false);
            }
            this.webSettings.setSaveFormData(false);
        }
        this.webSettings.setJavaScriptEnabled(true);
        this.webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Page JavaScript reaches the JsBridge methods through this fixed name. Each configure
        // call registers a new JsBridge under the same name.
        this.webView.addJavascriptInterface(new JsBridge(), GE.a(401));
        // NARROW_COLUMNS is set first. On API 19 and up it is replaced by TEXT_AUTOSIZING, and if
        // that call throws, NARROW_COLUMNS stays in place.
        if (settings.getTextReflowEnabled()) {
            this.narrowColumns = true;
            this.webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
            if (Build.VERSION.SDK_INT >= 19) {
                try {
                    this.webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
                } catch (Exception e) {
                }
            }
        } else {
            this.narrowColumns = false;
            this.webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }
        this.webSettings.setBlockNetworkImage(settings.getBlockImagesEnabled());
        this.webSettings.setSupportMultipleWindows(settings.getPopupsEnabled());
        this.webSettings.setUseWideViewPort(settings.getUseWideViewportEnabled());
        this.webSettings.setLoadWithOverviewMode(settings.getOverviewModeEnabled());
        if (Build.VERSION.SDK_INT > 13) {
            // Setting 1 gives 200 percent text and setting 5 gives 50 percent, with 150, 100 and
            // 75 between. Any other value keeps the current zoom.
            switch (settings.getTextSize()) {
                case 1:
                    this.webSettings.setTextZoom(200);
                    break;
                case 2:
                    this.webSettings.setTextZoom(150);
                    break;
                case 3:
                    this.webSettings.setTextZoom(100);
                    break;
                case 4:
                    this.webSettings.setTextZoom(75);
                    break;
                case 5:
                    this.webSettings.setTextZoom(50);
                    break;
            }
        }
        // Third-party cookies are accepted unless the block setting is on. This applies on API 21
        // and up only.
        if (Build.VERSION.SDK_INT >= 21) {
            CookieManager cm = CookieManager.getInstance();
            cm.setAcceptThirdPartyCookies(this.webView, settings.getBlockThirdPartyCookiesEnabled() ? false : true);
        }
    }

    /**
     * False after destroy, so callers can ask before goBack without a null check of their own.
     */
    public boolean canGoBack() {
        WebView webView = this.webView;
        return webView != null && webView.canGoBack();
    }

    public boolean canGoForward() {
        WebView webView = this.webView;
        return webView != null && webView.canGoForward();
    }

    /**
     * Ignored after destroy.
     */
    public synchronized void loadUrl(String url) {
        if (this.webView != null) {
            this.webView.loadUrl(url);
        }
    }

    /**
     * Fixed defaults, applied once from the constructor before configure. On API 21 and up, mixed
     * content uses compatibility mode (2) normally and never-allow (1) in incognito. Cache mode -1
     * is the default cache policy. On API 17 and up, file pages may not read other file URLs or
     * other origins.
     */
    @SuppressLint({"SetJavaScriptEnabled", "NewApi"})
    public void applySettings(WebSettings webSettings, Context context) {
        if (Build.VERSION.SDK_INT < 18) {
            webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        }
        if (Build.VERSION.SDK_INT < 17) {
            webSettings.setEnableSmoothTransition(true);
        }
        if (Build.VERSION.SDK_INT > 16) {
            webSettings.setMediaPlaybackRequiresUserGesture(true);
        }
        if (Build.VERSION.SDK_INT >= 21 && !this.browserHost.isIncognito()) {
            webSettings.setMixedContentMode(2);
        } else if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(1);
        }
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setCacheMode(-1);
        webSettings.setDatabaseEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setDefaultTextEncodingName(GE.a(402));
        if (Build.VERSION.SDK_INT > 16) {
            webSettings.setAllowFileAccessFromFileURLs(false);
            webSettings.setAllowUniversalAccessFromFileURLs(false);
        }
        // Each cache and database path is a private app directory from getDir, created if it does
        // not exist.
        webSettings.setAppCachePath(context.getDir(GE.a(403), 0).getPath());
        webSettings.setGeolocationDatabasePath(context.getDir(GE.a(404), 0).getPath());
        if (Build.VERSION.SDK_INT < 19) {
            webSettings.setDatabasePath(context.getDir(GE.a(405), 0).getPath());
        }
    }

    /**
     * Selects the filter the hardware layer draws with: 0 removes it, 1 inverts, 2 turns the page
     * grey, and 3 does grey then invert. Every known mode switches the layer to match, and an
     * unknown mode changes nothing.
     */
    public void setColorMode(int mode) {
        switch (mode) {
            case 0:
                this.paint.setColorFilter(null);
                disableHardwareLayer();
                return;
            case 1:
                // Example: a white pixel (255,255,255) becomes (0,0,0) and black text becomes
                // white, with alpha unchanged.
                ColorMatrixColorFilter filterInvert = new ColorMatrixColorFilter(invertMatrix);
                this.paint.setColorFilter(filterInvert);
                enableHardwareLayer();
                return;
            case 2:
                ColorMatrix cm = new ColorMatrix();
                // Saturation 0 maps each pixel to a single grey level, so the page keeps its
                // brightness but loses all colour.
                cm.setSaturation(0.0f);
                ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
                this.paint.setColorFilter(f);
                enableHardwareLayer();
                return;
            case 3:
                ColorMatrix colorMatrix = new ColorMatrix();
                colorMatrix.set(invertMatrix);
                ColorMatrix grayscaleMatrix = new ColorMatrix();
                grayscaleMatrix.setSaturation(0.0f);
                ColorMatrix concatenatedMatrix = new ColorMatrix();
                // setConcat(invert, grey) applies the grey step first and the inversion second. A
                // pixel with grey level g ends at 255 minus g, so a white page turns black and
                // black text turns white.
                concatenatedMatrix.setConcat(colorMatrix, grayscaleMatrix);
                ColorMatrixColorFilter filterGrayscale = new ColorMatrixColorFilter(concatenatedMatrix);
                this.paint.setColorFilter(filterGrayscale);
                enableHardwareLayer();
                return;
            default:
                return;
        }
    }

    /**
     * Passing true also removes disk cache files, not only memory caches. The call does nothing
     * after destroy.
     */
    public void clearCache(boolean removeCache) {
        WebView webView = this.webView;
        if (webView != null) {
            webView.clearCache(removeCache);
        }
    }

    /**
     * Measures the vertical drag between finger down and finger up to show or hide the host's
     * action bar. It also hands every event to the gesture detector.
     */
    public class TouchListener implements View.OnTouchListener {
        public float touchStartY;
        public float touchY;
        public int lastAction;

        public TouchListener() {
        }

        @Override
        @SuppressLint({"ClickableViewAccessibility"})
        public boolean onTouch(View view, MotionEvent event) {
            if (view == null) {
                return false;
            }
            // Taking focus on touch lets text fields in the page receive keyboard input.
            if (!view.hasFocus()) {
                view.requestFocus();
            }
            this.lastAction = event.getAction();
            this.touchY = event.getY();
            // Action 0 is finger down: the current y becomes the start of the drag.
            if (this.lastAction == 0) {
                this.touchStartY = this.touchY;
            } else if (this.lastAction == 1) {
                // Action 1 is finger up. On pages with any of three markers, lifting the finger
                // re-runs injection without forcing its final step.
                if (SniffWebView.this.currentUrl.contains(GE.a(390)) || SniffWebView.this.currentUrl.contains(GE.a(391)) || SniffWebView.this.currentUrl.contains(GE.a(392))) {
                    SniffWebView sniffWebView = SniffWebView.this;
                    SniffWebView.this.injectScripts(sniffWebView.getWebView(), false);
                }
                // Example with a 30 px threshold: a drag from y=100 to y=150 gives +50 and shows
                // the bar if the page is scrolled less than 30 px. A drag from 150 to 100 gives
                // -50 and hides it. A 20 px move does neither.
                float deltaY = this.touchY - this.touchStartY;
                if (deltaY > SniffWebView.scrollThreshold && view.getScrollY() < SniffWebView.scrollThreshold) {
                    Logger.tag(SniffWebView.TAG).debug(GE.a(393));
                    SniffWebView.this.browserHost.showActionBar();
                } else if (deltaY < (-SniffWebView.scrollThreshold)) {
                    SniffWebView.this.browserHost.hideActionBar();
                }
                this.touchStartY = 0.0f;
            }
            SniffWebView.this.gestureDetector.onTouchEvent(event);
            // Returning false leaves the event to the WebView, so scrolling and link taps still
            // work.
            return false;
        }
    }

    /**
     * Lets a long press reach the host only if no double-tap gesture has cleared tapPending since
     * the last show-press.
     */
    public class TapListener extends GestureDetector.SimpleOnGestureListener {
        public boolean tapPending;

        public TapListener() {
            this.tapPending = true;
        }

        @Override
        public boolean onDoubleTapEvent(MotionEvent e) {
            // A double-tap sequence disarms the long-press action until the next show-press.
            this.tapPending = false;
            return false;
        }

        @Override
        public void onShowPress(MotionEvent e) {
            // A show-press re-arms the flag, so a plain press-and-hold still reaches onLongPress.
            this.tapPending = true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            if (this.tapPending) {
                SniffWebView.this.browserHost.onLongPress();
            }
        }
    }

    /**
     * Navigation and resource callbacks that keep currentUrl, the host UI and the sniffing state
     * in step with the page. visitedPaths and visitedKeys hold identifiers recordHistory has
     * already scheduled. Both lists are cleared on each unlocked page start and on every history
     * update.
     */
    public class PageClient extends WebViewClient {
        public final String tag;
        public List<String> visitedPaths;
        public List<String> visitedKeys;
        /**
         * Built on first use by getBlankResponse and then reused for every blocked request this
         * client answers.
         */
        public WebResourceResponse blankResponse;
        public boolean scaleUpdatePending;
        public float scale;
        /**
         * Value of currentUrl when a link override last posted a CLEAR event. A further override
         * while currentUrl is unchanged posts none.
         */
        public String lastClearedUrl;

        public PageClient(Context context) {
            this.tag = PageClient.class.getSimpleName();
            this.visitedPaths = Collections.synchronizedList(new ArrayList<>());
            this.visitedKeys = Collections.synchronizedList(new ArrayList<>());
            this.scaleUpdatePending = false;
            this.scale = 0.0f;
            this.lastClearedUrl = GE.a(250);
        }

        /**
         * Debounces zoom changes while text reflow is on, on API 19 and up, for a visible view. A
         * change larger than 0.01 stores the new scale after 100 ms. Changes arriving while that
         * update is pending are dropped. Example: a pinch from 1.0 to 1.5 stores 1.5 after 100 ms,
         * and a later move to 1.505 is ignored as too small. scaleUpdatePending takes
         * postDelayed's result, so an update that could not be queued does not block later ones.
         */
        @Override
        public void onScaleChanged(final WebView view, final float oldScale, final float newScale) {
            if (view.isShown() && SniffWebView.this.narrowColumns && Build.VERSION.SDK_INT >= 19) {
                if (this.scaleUpdatePending) {
                    return;
                }
                if (Math.abs(this.scale - newScale) > 0.01f) {
                    this.scaleUpdatePending = view.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            PageClient.this.scale = newScale;
                            PageClient.this.scaleUpdatePending = false;
                        }
                    }, 100L);
                }
            }
        }

        /**
         * Called for each resource request. The sniff runs as an executor task. It considers only
         * addresses with a non-empty extension on the video list that lack one fixed marker. An
         * item is added only when getRemoteFileSize returns something other than -1. The returned
         * response then applies ad blocking.
         */
        @TargetApi(21)
        @Override
        public WebResourceResponse shouldInterceptRequest(final WebView view, final WebResourceRequest request) {
            SniffWebView.this.executor.execute(() -> {
                String url = request.getUrl().toString();
                String ext = DownloadUtil.findFileExtension(url);
                if (!url.contains(GE.a(328)) && !ext.isEmpty()) {
                    List<String> extentions = DownloadUtil.getVideoExtensions();
                    if (extentions.contains(ext)) {
                        try {
                            Item item = new Item();
                            item.title = FilenameUtils.getBaseName(url) + DownloadUtil.findFileExtension(url);
                            item.url = url;
                            item.sourceUrl = SniffWebView.this.currentUrl;
                            item.fileName = SniffWebView.this.getFilteredTitle().replaceAll(GE.a(329), GE.a(330)).replaceAll(GE.a(331), GE.a(332)) + DownloadUtil.findFileExtension(url);
                            item.size = DownloadUtil.getRemoteFileSize(new URL(url));
                            if (item.size != -1) {
                                SniffWebView.this.browserCallback.addItem(item);
                            }
                        } catch (Exception ex) {
                            Logger.tag(this.tag).debug(GE.a(333) + ex);
                        }
                    }
                }
            });
            // The base's string form is called: its request form would hand on to the string
            // override below, which sniffs the same address again.
            if (Build.VERSION.SDK_INT <= 19 || !SniffWebView.this.adBlockEnabled) {
                return super.shouldInterceptRequest(view, request.getUrl().toString());
            }
            // A blocked address gets the shared empty response instead of network content.
            if (SniffWebView.this.browserHost.shouldBlock(request.getUrl().toString())) {
                return getBlankResponse();
            }
            return super.shouldInterceptRequest(view, request.getUrl().toString());
        }

        /**
         * Lazily creates one response from fixed GE.a strings for type, encoding and body. On API
         * 21 and up it also carries status 404 with a fixed reason phrase.
         */
        public final WebResourceResponse getBlankResponse() {
            if (this.blankResponse == null) {
                this.blankResponse = new WebResourceResponse(GE.a(252), GE.a(253), new ByteArrayInputStream(GE.a(254).getBytes()));
                if (Build.VERSION.SDK_INT > 20) {
                    this.blankResponse.setStatusCodeAndReasonPhrase(404, GE.a(255));
                }
            }
            return this.blankResponse;
        }

        /**
         * Resets per-page state in an executor task. pageLoaded is cleared even while locked, but
         * the rest happens only for an unlocked tab: the scheduled-identifier lists, callback
         * items and seenUrls are cleared, currentUrl and the source label move to the new page,
         * recordHistory runs, a CLEAR event is posted and the host UI refreshes.
         */
        @Override
        public void onPageStarted(final WebView view, final String url, Bitmap favicon) {
            SniffWebView.this.executor.execute(new Runnable() {
                @Override
                public void run() {
                    SniffWebView.this.pageLoaded = false;
                    if (!SniffWebView.this.locked) {
                        // Clearing these lets recordHistory schedule identifiers again for the new
                        // page, even ones scheduled before.
                        PageClient.this.visitedPaths.clear();
                        PageClient.this.visitedKeys.clear();
                        SniffWebView.this.browserCallback.reset();
                        SniffWebView.this.browserHost.clear();
                        SniffWebView.this.currentUrl = url;
                        if (SniffWebView.this.browserCallback != null) {
                            SniffWebView.this.browserCallback.updateSource(SniffWebView.this.currentUrl, SniffWebView.this.getFilteredTitle().replaceAll(GE.a(318), GE.a(319)));
                        }
                        // Must come after currentUrl is updated, because recordHistory reads
                        // currentUrl to find identifiers.
                        PageClient.this.recordHistory();
                        AppConfig.logTagged(PageClient.this.tag, GE.a(320) + url + GE.a(321));
                        // A CLEAR event with no data tells EventSink listeners that the page's
                        // earlier finds no longer apply.
                        HistoryEvent event = new HistoryEvent();
                        event.data = null;
                        event.type = HistoryEvent.CLEAR;
                        SniffWebView.this.eventSink.post(event);
                        SniffWebView.this.browserHost.clear();
                        SniffWebView.this.seenUrls.clear();
                        SniffWebView.this.browserHost.refreshUrlBar();
                        // The URL bar and action bar are only touched for the tab on screen.
                        if (SniffWebView.this.isWebViewShown()) {
                            SniffWebView.this.browserHost.updateUrl(url, false);
                            SniffWebView.this.browserHost.showActionBar();
                        }
                        SniffWebView.this.browserHost.updateTabs();
                    }
                }
            });
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Only hands the error on to the base class.
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        /**
         * With an Activity context, a custom dialog explains the error and offers cancel or
         * proceed. Otherwise the host's confirm dialog offers the same choice through
         * DialogCallback. Each button answers the handler exactly once, with cancel or proceed,
         * and also closes the dialog.
         */
        @Override
        public void onReceivedSslError(final WebView view, final SslErrorHandler handler, SslError error) {
            if (SniffWebView.this.context instanceof Activity) {
                final ConfirmDialog dialog = new ConfirmDialog(SniffWebView.this.context, 2131886627);
                RelativeLayout dialogLayout = (RelativeLayout) LayoutInflater.from(SniffWebView.this.context).inflate(2131492932, null);
                dialog.setContentView(dialogLayout);
                String body = GE.a(258);
                int messageRes = 2131820706;
                // Primary error codes 0 to 5 each pick a body text, and codes 0 to 4 also pick a
                // message resource. Code 5 keeps the default message. Any other code keeps both
                // defaults.
                switch (error.getPrimaryError()) {
                    case 0:
                        messageRes = 2131820707;
                        body = GE.a(263);
                        break;
                    case 1:
                        messageRes = 2131820704;
                        body = GE.a(260);
                        break;
                    case 2:
                        messageRes = 2131820705;
                        body = GE.a(261);
                        break;
                    case 3:
                        messageRes = 2131820708;
                        body = GE.a(264);
                        break;
                    case 4:
                        messageRes = 2131820703;
                        body = GE.a(259);
                        break;
                    case 5:
                        body = GE.a(262);
                        break;
                    default:
                        break;
                }
                TextView titleTextView = (TextView) dialogLayout.findViewById(2131296588);
                // The dialog text joins a heading resource, the error's own text, the chosen
                // message and the body, each separated by fixed GE.a strings.
                titleTextView.setText(SniffWebView.this.context.getString(2131820970) + GE.a(265) + error.toString() + GE.a(266) + SniffWebView.this.context.getString(messageRes) + GE.a(267) + body);
                dialogLayout.findViewById(2131296385).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handler.cancel();
                        dialog.cancel();
                    }
                });
                Button bottomButton = (Button) dialogLayout.findViewById(2131296642);
                // The proceed button shows an upper-cased label at 1.25 times the text size in one
                // colour, followed by a second label in another colour.
                SpannableString ss = new SpannableString(SniffWebView.this.context.getString(2131820987).toUpperCase() + GE.a(268));
                ss.setSpan(new RelativeSizeSpan(1.25f), 0, ss.length(), 0);
                ss.setSpan(new ForegroundColorSpan(-12303292), 0, ss.length(), 33);
                bottomButton.setText(ss);
                SpannableString ss2 = new SpannableString(SniffWebView.this.context.getString(2131820642));
                ss2.setSpan(new ForegroundColorSpan(-7829368), 0, ss2.length(), 33);
                bottomButton.append(ss2);
                dialogLayout.findViewById(2131296642).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handler.proceed();
                        dialog.cancel();
                    }
                });
                // A finishing Activity gets no dialog, and the handler then receives neither
                // cancel nor proceed.
                if (!((Activity) SniffWebView.this.context).isFinishing()) {
                    dialog.show();
                    return;
                }
                return;
            }
            SniffWebView.this.browserHost.showConfirmDialog(2131820607, new DialogCallback() {
                @Override
                public void onPositive() {
                    handler.proceed();
                }

                @Override
                public void cancel() {
                    handler.cancel();
                }
            });
        }

        @Override
        public void doUpdateVisitedHistory(WebView view, final String url, boolean isReload) {
            super.doUpdateVisitedHistory(view, url, isReload);
            SniffWebView.this.pageTitle = view.getTitle();
            SniffWebView.this.executor.execute(() -> {
                Logger.tag(tag).debug(GE.a(334) + url);
                this.visitedPaths.clear();
                this.visitedKeys.clear();
                SniffWebView.this.seenNames.clear();
                if (!SniffWebView.this.locked) {
                    SniffWebView.this.currentUrl = url;
                }
                if (isEnabled()) {
                    SniffWebView.this.browserCallback.reset();
                    SniffWebView.this.browserHost.clear();
                    if (!SniffWebView.this.locked) {
                        SniffWebView.this.browserCallback.updateSource(SniffWebView.this.currentUrl, SniffWebView.this.getFilteredTitle().replaceAll(GE.a(335), GE.a(336)));
                    }
                    if (!SniffWebView.this.locked) {
                        recordHistory();
                    }
                }
                if (!SniffWebView.this.locked) {
                    SniffWebView.this.browserHost.onHistoryUpdated(SniffWebView.this.pageTitle, url, isEnabled());
                }
            });
        }

        @Override
        public void onFormResubmission(WebView view, Message dontResend, Message resend) {
            // Asks before posting form data again. The positive button sends the resend message
            // and the negative button sends dontResend. Because the dialog is cancelable,
            // dismissing it another way sends neither.
            AlertDialog.Builder builder = new AlertDialog.Builder(SniffWebView.this.context, 2131886338);
            builder.setTitle(SniffWebView.this.context.getString(2131820916));
            builder.setMessage(SniffWebView.this.context.getString(2131820917));
            builder.setCancelable(true);
            builder.setPositiveButton(SniffWebView.this.context.getString(2131821041), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    resend.sendToTarget();
                }
            });
            builder.setNegativeButton(SniffWebView.this.context.getString(2131820871), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dontResend.sendToTarget();
                }
            });
            builder.create().show();
        }

        @Override
        @TargetApi(24)
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String url = request.getUrl().toString();
            SniffWebView.this.executor.execute(() -> {
                if (DownloadUtil.getAllExtensions().contains(DownloadUtil.findFileExtension(url))) {
                    try {
                        Item item = new Item();
                        item.title = FilenameUtils.getBaseName(url) + DownloadUtil.findFileExtension(url);
                        item.url = url;
                        item.sourceUrl = SniffWebView.this.currentUrl;
                        item.fileName = SniffWebView.this.getFilteredTitle().replaceAll(GE.a(290), GE.a(291)).replaceAll(GE.a(292), GE.a(293)) + FilenameUtils.getBaseName(url) + DownloadUtil.findFileExtension(url);
                        item.size = DownloadUtil.getRemoteFileSize(new URL(item.url));
                        SniffWebView.this.browserCallback.addItem(item);
                    } catch (Exception ex) {
                        AppConfig.logDebug(GE.a(294) + ex);
                    }
                }
            });
            // Message code 2 goes to the tab's handler on every override, before any routing.
            SniffWebView.this.handler.sendEmptyMessage(2);
            // Example: two link taps on the same page post one CLEAR event, because lastClearedUrl
            // already equals currentUrl after the first.
            if (!this.lastClearedUrl.equals(SniffWebView.this.currentUrl)) {
                HistoryEvent event = new HistoryEvent();
                event.data = null;
                event.type = HistoryEvent.CLEAR;
                SniffWebView.this.eventSink.post(event);
                this.lastClearedUrl = SniffWebView.this.currentUrl;
            }
            // Addresses with this prefix go to the base class, which lets the WebView load them.
            if (url.startsWith(GE.a(269))) {
                return super.shouldOverrideUrlLoading(view, url);
            }
            // Parsed as a mail link: an email intent is built from its recipient, subject, body
            // and copy fields and started. The page then reloads and the link counts as handled.
            if (url.contains(GE.a(270))) {
                MailTo mailTo = MailTo.parse(url);
                Intent i = DownloadUtil.createEmailIntent(SniffWebView.this.context, mailTo.getTo(), mailTo.getSubject(), mailTo.getBody(), mailTo.getCc());
                SniffWebView.this.context.startActivity(i);
                view.reload();
                return true;
            }
            // Flag 1 parses the address as an intent: URI. Adding the browsable category and
            // clearing component and selector leaves resolution to the intent's action, data and
            // categories. If no activity can take it, the exception is swallowed and the link
            // still counts as handled. A malformed URI returns false.
            if (url.startsWith(GE.a(271))) {
                try {
                    Intent intent = Intent.parseUri(url, 1);
                    if (intent != null) {
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        if (Build.VERSION.SDK_INT >= 15) {
                            intent.setSelector(null);
                        }
                        try {
                            SniffWebView.this.context.startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            GE.a(272);
                            GE.a(273);
                        }
                        return true;
                    }
                } catch (URISyntaxException e2) {
                    return false;
                }
            } else if (url.contains(GE.a(274))) {
                return super.shouldOverrideUrlLoading(view, url);
            } else {
                if (url.contains(GE.a(275))) {
                    return super.shouldOverrideUrlLoading(view, url);
                }
                if (url.contains(GE.a(276))) {
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }
            // With ad blocking on API 20 and up, a blocked address returns true and is never
            // loaded. Otherwise the host decides through overrideUrlLoading.
            if (Build.VERSION.SDK_INT > 19 && SniffWebView.this.adBlockEnabled) {
                return SniffWebView.this.browserHost.shouldBlock(url) || SniffWebView.this.browserHost.overrideUrlLoading(view, url);
            }
            return SniffWebView.this.browserHost.overrideUrlLoading(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            SniffWebView.this.executor.execute(() -> {
                if (DownloadUtil.getAllExtensions().contains(DownloadUtil.findFileExtension(url))) {
                    try {
                        Item item = new Item();
                        item.title = FilenameUtils.getBaseName(url) + DownloadUtil.findFileExtension(url);
                        item.url = url;
                        item.sourceUrl = SniffWebView.this.currentUrl;
                        item.fileName = SniffWebView.this.getFilteredTitle().replaceAll(GE.a(285), GE.a(286)).replaceAll(GE.a(287), GE.a(288)) + FilenameUtils.getBaseName(url) + DownloadUtil.findFileExtension(url);
                        item.size = DownloadUtil.getRemoteFileSize(new URL(item.url));
                        SniffWebView.this.browserCallback.addItem(item);
                    } catch (Exception ex) {
                        AppConfig.logDebug(GE.a(289) + ex);
                    }
                }
            });
            SniffWebView.this.handler.sendEmptyMessage(2);
            if (!this.lastClearedUrl.equals(SniffWebView.this.currentUrl)) {
                HistoryEvent event = new HistoryEvent();
                event.data = null;
                event.type = HistoryEvent.CLEAR;
                SniffWebView.this.eventSink.post(event);
                this.lastClearedUrl = SniffWebView.this.currentUrl;
            }
            if (url.startsWith(GE.a(277))) {
                return super.shouldOverrideUrlLoading(view, url);
            }
            if (url.contains(GE.a(278))) {
                MailTo mailTo = MailTo.parse(url);
                Intent i = DownloadUtil.createEmailIntent(SniffWebView.this.context, mailTo.getTo(), mailTo.getSubject(), mailTo.getBody(), mailTo.getCc());
                SniffWebView.this.context.startActivity(i);
                view.reload();
                return true;
            }
            if (url.startsWith(GE.a(279))) {
                try {
                    Intent intent = Intent.parseUri(url, 1);
                    if (intent != null) {
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        if (Build.VERSION.SDK_INT >= 15) {
                            intent.setSelector(null);
                        }
                        try {
                            SniffWebView.this.context.startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            GE.a(280);
                            GE.a(281);
                        }
                        return true;
                    }
                } catch (URISyntaxException e2) {
                    return false;
                }
            } else if (url.contains(GE.a(282))) {
                return super.shouldOverrideUrlLoading(view, url);
            } else {
                if (url.contains(GE.a(283))) {
                    return super.shouldOverrideUrlLoading(view, url);
                }
                if (url.contains(GE.a(284))) {
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }
            if (Build.VERSION.SDK_INT > 19 && SniffWebView.this.adBlockEnabled) {
                return SniffWebView.this.browserHost.shouldBlock(url) || SniffWebView.this.browserHost.overrideUrlLoading(view, url);
            }
            return SniffWebView.this.browserHost.overrideUrlLoading(view, url);
        }

        // Extracts identifiers from the current page URL and schedules each new one once.
        public final void recordHistory() {
            // Runs as its own executor task, even when called from another executor task. Two
            // independent patterns are checked against currentUrl, and each new identifier is
            // scheduled once per page.
            SniffWebView.this.executor.execute(() -> {
                boolean z = true;
                // The first pattern requires the address to be at least seven characters longer
                // than a fixed prefix. When a second marker is present, the identifier runs from
                // the prefix length up to that marker's index. Otherwise it runs from one fixed
                // length to another fixed length plus seven. Example: if both lengths are 20,
                // characters 20 through 26 become the identifier.
                if (SniffWebView.this.currentUrl.contains(GE.a(295)) && SniffWebView.this.currentUrl.length() >= GE.a(296).length() + 7) {
                    GE.a(297);
                    String fileName;
                    if (SniffWebView.this.currentUrl.contains(GE.a(298))) {
                        int fnr = GE.a(299).length();
                        int idx = SniffWebView.this.currentUrl.indexOf(GE.a(300));
                        fileName = SniffWebView.this.currentUrl.substring(fnr, idx);
                    } else {
                        int st = GE.a(301).length();
                        int idx2 = GE.a(302).length();
                        fileName = SniffWebView.this.currentUrl.substring(st, idx2 + 7);
                    }
                    // The identifier is recorded before scheduling, so a repeat on the same page
                    // is skipped.
                    if (!this.visitedPaths.contains(fileName)) {
                        this.visitedPaths.add(fileName);
                        Logger.tag(this.tag).debug(GE.a(303) + fileName);
                        SniffWebView.this.browserCallback.scheduleUrl(SniffWebView.this.currentUrl, GE.a(304) + fileName, SniffWebView.this.getFilteredTitle().replaceAll(GE.a(305), GE.a(306)));
                    }
                }
                if (SniffWebView.this.currentUrl.contains(GE.a(307)) && SniffWebView.this.currentUrl.length() > GE.a(308).length()) {
                    // Looks for a terminator after the prefix. If it is found past position 0, the
                    // key is the text between prefix and terminator. Otherwise the key is
                    // everything after the prefix.
                    int idx3 = SniffWebView.this.currentUrl.indexOf(GE.a(309), GE.a(310).length());
                    if (idx3 > 0) {
                        String fileName2 = SniffWebView.this.currentUrl.substring(GE.a(311).length(), idx3);
                        // Keys are recorded before the numeric check, so a key that fails it is
                        // not tried again on this page.
                        if (!fileName2.isEmpty() && !this.visitedKeys.contains(fileName2)) {
                            this.visitedKeys.add(fileName2);
                            Logger.tag(this.tag).debug(GE.a(313) + fileName2);
                            try {
                                // Only keys that parse as an int are scheduled. "12345" passes,
                                // while "abc" or an eleven-digit number throws
                                // NumberFormatException, clears z and is not scheduled.
                                Integer.valueOf(Integer.parseInt(fileName2));
                            } catch (NumberFormatException e) {
                                z = false;
                            }
                            if (z) {
                                SniffWebView.this.browserCallback.scheduleUrl(SniffWebView.this.currentUrl, GE.a(314) + fileName2 + GE.a(315), SniffWebView.this.getFilteredTitle().replaceAll(GE.a(316), GE.a(317)));
                            }
                        }
                    } else {
                        String fileName3 = SniffWebView.this.currentUrl.substring(GE.a(312).length());
                        if (!fileName3.isEmpty() && !this.visitedKeys.contains(fileName3)) {
                            this.visitedKeys.add(fileName3);
                            Logger.tag(this.tag).debug(GE.a(313) + fileName3);
                            try {
                                Integer.valueOf(Integer.parseInt(fileName3));
                            } catch (NumberFormatException e3) {
                                z = false;
                            }
                            if (z) {
                                SniffWebView.this.browserCallback.scheduleUrl(SniffWebView.this.currentUrl, GE.a(314) + fileName3 + GE.a(315), SniffWebView.this.getFilteredTitle().replaceAll(GE.a(316), GE.a(317)));
                            }
                        }
                    }
                }
            });
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, final String url) {
            SniffWebView.this.executor.execute(() -> {
                String ext = DownloadUtil.findFileExtension(url);
                if (!url.contains(GE.a(322)) && !ext.isEmpty()) {
                    List<String> extentions = DownloadUtil.getVideoExtensions();
                    if (extentions.contains(ext)) {
                        try {
                            Item item = new Item();
                            item.title = FilenameUtils.getBaseName(url) + DownloadUtil.findFileExtension(url);
                            item.url = url;
                            item.sourceUrl = SniffWebView.this.currentUrl;
                            item.fileName = SniffWebView.this.getFilteredTitle().replaceAll(GE.a(323), GE.a(324)).replaceAll(GE.a(325), GE.a(326)) + FilenameUtils.getName(url) + DownloadUtil.findFileExtension(url);
                            item.size = DownloadUtil.getRemoteFileSize(new URL(url));
                            if (item.size != -1) {
                                SniffWebView.this.browserCallback.addItem(item);
                            }
                        } catch (Exception ex) {
                            Logger.tag(this.tag).debug(GE.a(327) + ex);
                        }
                    }
                }
            });
            if (Build.VERSION.SDK_INT <= 19 || !SniffWebView.this.adBlockEnabled) {
                return super.shouldInterceptRequest(view, url);
            }
            if (SniffWebView.this.browserHost.shouldBlock(url)) {
                return getBlankResponse();
            }
            return super.shouldInterceptRequest(view, url);
        }

        @Override
        public void onLoadResource(final WebView view, final String url) {
            super.onLoadResource(view, url);
            if (view.getUrl() != null) {
                SniffWebView.this.executor.execute(() -> {
                    if (Build.VERSION.SDK_INT > 19 && SniffWebView.this.adBlockEnabled && SniffWebView.this.browserHost.shouldBlock(url)) {
                        return;
                    }
                    if (Arrays.asList(SniffWebView.ignoredUrls).contains(url)) {
                        return;
                    }
                    // idx is 0 only for a resource with an extension, so the check below admits
                    // just those.
                    int idx = DownloadUtil.findFileExtension(url).isEmpty() ? -1 : 0;
                    if (0 <= idx) {
                        SniffWebView.this.injectScripts(view, true);
                    }
                });
            }
        }

        @Override
        public void onPageFinished(WebView view, final String url) {
            SniffWebView.this.pageLoaded = true;
            SniffWebView.this.currentUrl = url;
            if (view.isShown() && !SniffWebView.this.locked) {
                SniffWebView.this.browserHost.updateUrl(url, true);
                view.postInvalidate();
            }
            // A missing or empty title shows a fallback resource string, and pageTitle keeps its
            // previous value, so file names keep using the last real title.
            if (view.getTitle() == null || view.getTitle().isEmpty()) {
                SniffWebView.this.titleState.setTitle(SniffWebView.this.context.getString(2131821008));
            } else {
                SniffWebView.this.titleState.setTitle(view.getTitle());
                SniffWebView.this.pageTitle = view.getTitle();
            }
            if (!SniffWebView.this.locked) {
                SniffWebView.this.browserHost.updateTabs();
            }
            AppConfig.logTagged(this.tag, GE.a(256) + url);
            SniffWebView.this.injectScripts(view, true);
            if (!SniffWebView.this.locked) {
                SniffWebView.this.browserHost.onPageLoadFinished();
            }
        }

        @TargetApi(Build.VERSION_CODES.M)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest req, WebResourceError rerr) {
            // Passes the newer callback's code, description and address on to the base's older
            // form.
            super.onReceivedError(view, rerr.getErrorCode(), rerr.getDescription().toString(), req.getUrl().toString());
        }
    }

    /**
     * Browser-chrome callbacks: JavaScript alerts, progress, titles, icons and full-screen video
     * views, most passed on to the host.
     */
    public class ChromeClient extends WebChromeClient {
        public final String tag;

        public ChromeClient(Context context) {
            this.tag = ChromeClient.class.getSimpleName();
        }

        @Override
        public View getVideoLoadingProgressView() {
            // When a video starts loading, an unforced injection runs before the default progress
            // view is returned.
            SniffWebView.this.injectScripts(SniffWebView.this.getWebView(), false);
            return super.getVideoLoadingProgressView();
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            AlertDialog.Builder builder = new AlertDialog.Builder(SniffWebView.this.context, 2131886331);
            builder.setMessage(message);
            builder.setPositiveButton(2131821041, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    result.confirm();
                }
            });
            builder.setNegativeButton(2131820871, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    result.cancel();
                }
            });
            Dialog alertDialog = builder.create();
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.show();
            return true;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Only very early progress values are logged. Every value goes to the host.
            if (newProgress < 5) {
                AppConfig.logDebug(GE.a(247) + newProgress);
            }
            SniffWebView.this.browserHost.updateProgress(newProgress);
        }

        @Override
        public void onReceivedIcon(WebView view, Bitmap icon) {
            SniffWebView.this.browserHost.updateTabs();
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            // Ignored while locked. A non-empty title updates both pageTitle and the shown title,
            // and an empty one shows the fallback string only. currentUrl then takes the view's
            // address.
            if (!SniffWebView.this.locked) {
                if (!title.isEmpty()) {
                    SniffWebView.this.pageTitle = title;
                    SniffWebView.this.titleState.setTitle(title);
                } else {
                    SniffWebView.this.titleState.setTitle(SniffWebView.this.context.getString(2131821008));
                }
                SniffWebView.this.browserHost.updateTabs();
                SniffWebView.this.browserHost.refreshUrlBar();
                SniffWebView.this.currentUrl = view.getUrl();
            }
        }

        @Override
        @Deprecated
        public void onShowCustomView(View view, int requestedOrientation, WebChromeClient.CustomViewCallback callback) {
            // The deprecated form ignores the orientation and uses the two-argument form.
            onShowCustomView(view, callback);
        }

        @Override
        public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
            if (SniffWebView.this.browserHost != null && (SniffWebView.this.browserHost instanceof Activity)) {
                if (SniffWebView.this.customView != null) {
                    onHideCustomView();
                } else {
                    Logger.tag(this.tag).debug(GE.a(248));
                    SniffWebView.this.customView = view;
                    SniffWebView.this.customView.setBackgroundColor(-16777216);
                    SniffWebView.this.savedUiVisibility = ((Activity) SniffWebView.this.browserHost).getWindow().getDecorView().getSystemUiVisibility();
                    SniffWebView.this.customViewCallback = callback;
                    FrameLayout androidContentView = (FrameLayout) ((Activity) SniffWebView.this.browserHost).getWindow().getDecorView();
                    androidContentView.addView(SniffWebView.this.customView, new FrameLayout.LayoutParams(-1, -1));
                    androidContentView.setSystemUiVisibility(3846);
                }
            }
        }

        @Override
        public void onHideCustomView() {
            if (SniffWebView.this.browserHost != null && (SniffWebView.this.browserHost instanceof Activity)) {
                if (SniffWebView.this.customView != null) {
                    FrameLayout androidContentView = (FrameLayout) ((Activity) SniffWebView.this.browserHost).getWindow().getDecorView();
                    androidContentView.removeView(SniffWebView.this.customView);
                    androidContentView.setSystemUiVisibility(SniffWebView.this.savedUiVisibility);
                }
                SniffWebView.this.customView = null;
                if (SniffWebView.this.customViewCallback != null) {
                    SniffWebView.this.customViewCallback.onCustomViewHidden();
                }
                SniffWebView.this.customViewCallback = null;
            }
        }
    }

    /**
     * Methods that page JavaScript calls through the name registered in configure. Such calls
     * arrive on a WebView background thread, so each method hands its work to the executor and
     * returns. Every method except processFBVideo does nothing unless the tab is active.
     */
    public class JsBridge {
        public JsBridge() {
        }

        @JavascriptInterface
        public void showHTML(final String html) {
            if (SniffWebView.this.isEnabled()) {
                SniffWebView.this.executor.execute(() -> {
                    if (!SniffWebView.this.currentUrl.contains(GE.a(381)) && (!SniffWebView.lastHtml.equals(html) || SniffWebView.this.currentUrl.contains(GE.a(382)))) {
                        SniffWebView.lastHtml = html;
                        Logger.tag(SniffWebView.TAG).debug(GE.a(383));
                        if (SniffWebView.this.currentUrl.contains(GE.a(384))) {
                            SniffWebView.this.browserCallback.parseTextUrls(SniffWebView.this.currentUrl, SniffWebView.this.getFilteredTitle().replaceAll(GE.a(385), GE.a(386)), html);
                        }
                        SniffWebView.this.browserCallback.parseHtml(SniffWebView.this.currentUrl, SniffWebView.this.getFilteredTitle().replaceAll(GE.a(387), GE.a(388)), Jsoup.parse(html));
                    }
                });
            }
        }

        @JavascriptInterface
        public void processIFrame(String html) {
            if (SniffWebView.this.isEnabled()) {
                SniffWebView.this.executor.execute(() -> {
                    if (!SniffWebView.this.currentUrl.contains(GE.a(376))) {
                        if (!SniffWebView.lastIframeHtml.equals(html)) {
                            SniffWebView.lastIframeHtml = html;
                            Logger.tag(SniffWebView.TAG).debug(GE.a(377));
                            SniffWebView.this.browserCallback.parseHtml(SniffWebView.this.currentUrl, SniffWebView.this.getFilteredTitle().replaceAll(GE.a(378), GE.a(379)), Jsoup.parse(html));
                            return;
                        }
                        Logger.tag(SniffWebView.TAG).debug(GE.a(380));
                    }
                });
            }
        }

        @JavascriptInterface
        public void processFBVideo(String quality, String videoUrl) {
            if (SniffWebView.this.isEnabled() || SniffWebView.this.locked) {
                SniffWebView.this.executor.execute(() -> {
                    if (!SniffWebView.this.currentUrl.contains(GE.a(353))) {
                        try {
                            if (SniffWebView.this.currentUrl.contains(GE.a(354)) && !SniffWebView.this.currentUrl.contains(videoUrl)) {
                                return;
                            }
                            Logger.tag(SniffWebView.TAG).debug(GE.a(355) + quality + GE.a(356) + videoUrl);
                            // Duplicates are judged by base name, so two links differing only in
                            // folder or query count as one.
                            if (SniffWebView.this.skipDuplicates && SniffWebView.this.seenNames.containsKey(FilenameUtils.getBaseName(quality))) {
                                return;
                            }
                            SniffWebView.this.seenNames.put(FilenameUtils.getBaseName(quality), quality);
                            SniffWebView.this.browserCallback.clearItems();
                            Item item = new Item();
                            item.url = quality;
                            item.sourceUrl = SniffWebView.this.currentUrl;
                            item.fileName = DownloadUtil.sanitizeFileName(SniffWebView.this.getFilteredTitle().replaceAll(GE.a(357), GE.a(358)).replaceAll(GE.a(359), GE.a(360))) + FilenameUtils.getBaseName(quality) + DownloadUtil.findFileExtension(quality);
                            item.size = DownloadUtil.getRemoteFileSize(new URL(quality));
                            if (item.size != -1) {
                                SniffWebView.this.browserCallback.addItem(item);
                            }
                        } catch (Exception ex) {
                            Logger.tag(SniffWebView.TAG).debug(GE.a(361) + ex);
                        }
                    }
                });
            }
        }

        @JavascriptInterface
        public void processXVideo(String hls, String low) {
            if (SniffWebView.this.isEnabled()) {
                SniffWebView.this.executor.execute(() -> {
                    if (!SniffWebView.this.currentUrl.contains(GE.a(337))) {
                        try {
                            Set<Item> items = new TreeSet<>();
                            if (hls != null && !hls.isEmpty()) {
                                Logger.tag(SniffWebView.TAG).debug(GE.a(338) + hls);
                                SniffWebView.lastPageUrl = SniffWebView.this.currentUrl;
                                if (SniffWebView.this.seenUrls.contains(hls)) {
                                    return;
                                }
                                SniffWebView.this.seenUrls.add(hls);
                                Item item = new Item();
                                item.title = GE.a(339);
                                item.url = hls;
                                item.sourceUrl = SniffWebView.this.currentUrl;
                                item.fileName = DownloadUtil.sanitizeFileName(SniffWebView.this.getFilteredTitle().replaceAll(GE.a(340), GE.a(341)).replaceAll(GE.a(342), GE.a(343))) + GE.a(344) + DownloadUtil.findFileExtension(hls);
                                item.size = DownloadUtil.getRemoteFileSize(new URL(hls));
                                items.add(item);
                            }
                            // A second link seen before is skipped; the first one built above is
                            // still published.
                            if (low != null && !low.isEmpty() && !SniffWebView.this.seenUrls.contains(low)) {
                                Logger.tag(SniffWebView.TAG).debug(GE.a(345) + low);
                                SniffWebView.this.seenUrls.add(low);
                                Item item2 = new Item();
                                item2.title = GE.a(346);
                                item2.url = low;
                                item2.sourceUrl = SniffWebView.this.currentUrl;
                                item2.fileName = DownloadUtil.sanitizeFileName(SniffWebView.this.getFilteredTitle().replaceAll(GE.a(347), GE.a(348)).replaceAll(GE.a(349), GE.a(350))) + GE.a(351) + DownloadUtil.findFileExtension(low);
                                item2.size = DownloadUtil.getRemoteFileSize(new URL(low));
                                items.add(item2);
                            }
                            SniffWebView.this.browserCallback.publish(items);
                        } catch (Exception ex) {
                            Logger.tag(SniffWebView.TAG).debug(GE.a(352) + ex);
                        }
                    }
                });
            }
        }

        @JavascriptInterface
        public void processVideo(String url, String name) {
            if (SniffWebView.this.isEnabled()) {
                SniffWebView.this.executor.execute(() -> {
                    if (!SniffWebView.this.currentUrl.contains(GE.a(362)) && !url.startsWith(GE.a(363)) && !SniffWebView.this.seenUrls.contains(url)) {
                        SniffWebView.this.seenUrls.add(url);
                        SniffWebView.this.browserCallback.clearItems();
                        try {
                            Logger.tag(SniffWebView.TAG).debug(GE.a(364) + url + GE.a(365) + name);
                            SniffWebView.lastPageUrl = SniffWebView.this.currentUrl;
                            Item item = new Item();
                            item.url = url;
                            item.sourceUrl = SniffWebView.this.currentUrl;
                            item.fileName = DownloadUtil.sanitizeFileName(SniffWebView.this.getFilteredTitle().replaceAll(GE.a(366), GE.a(367))) + FilenameUtils.getBaseName(url) + DownloadUtil.findFileExtension(url);
                            item.size = DownloadUtil.getRemoteFileSize(new URL(url));
                            if (item.size != -1) {
                                SniffWebView.this.browserCallback.addItem(item);
                            }
                        } catch (Exception ex) {
                            Logger.tag(SniffWebView.TAG).debug(GE.a(368) + ex);
                        }
                    }
                });
            }
        }

        @JavascriptInterface
        public void processVideoTag(String url) {
            if (SniffWebView.this.isEnabled()) {
                SniffWebView.this.executor.execute(() -> {
                    try {
                        if (url == null || url.isEmpty()) {
                            Logger.tag(SniffWebView.TAG).debug(GE.a(374));
                        } else if (url.startsWith(GE.a(369))) {
                            Logger.tag(SniffWebView.TAG).debug(GE.a(370));
                        } else if (!SniffWebView.this.seenUrls.contains(url)) {
                            SniffWebView.this.seenUrls.add(url);
                            SniffWebView.this.browserCallback.clearItems();
                            Logger.tag(SniffWebView.TAG).debug(GE.a(371) + url);
                            SniffWebView.lastPageUrl = SniffWebView.this.currentUrl;
                            Item item = new Item();
                            item.url = url;
                            item.sourceUrl = SniffWebView.this.currentUrl;
                            item.fileName = DownloadUtil.sanitizeFileName(SniffWebView.this.getFilteredTitle().replaceAll(GE.a(372), GE.a(373))) + FilenameUtils.getBaseName(url) + DownloadUtil.findFileExtension(url);
                            item.size = DownloadUtil.getRemoteFileSize(new URL(url));
                            if (item.size != -1) {
                                SniffWebView.this.browserCallback.addItem(item);
                            }
                        }
                    } catch (Exception ex) {
                        Logger.tag(SniffWebView.TAG).debug(GE.a(375) + ex);
                    }
                });
            }
        }
    }

    /**
     * Holds the tab's display title and icon. Its field initialisers read
     * SniffWebView.this.context, so an instance can only be created after context is set.
     */
    public class TitleState {
        /**
         * Decoded once per instance from a drawable resource through drawableToBitmap.
         */
        public final Bitmap icon = SniffWebView.drawableToBitmap(DownloadApp.appContext.getResources().getDrawable(2131231048));
        public String title = SniffWebView.this.context.getString(2131820870);

        public TitleState(Context context, boolean selected) {
        }

        /**
         * A null title becomes a fixed GE.a string, so getTitle never returns null.
         */
        public void setTitle(String title) {
            if (title == null) {
                this.title = GE.a(389);
            } else {
                this.title = title;
            }
        }

        public String getTitle() {
            return this.title;
        }
    }

    /**
     * A BitmapDrawable that holds a bitmap returns that bitmap directly. Any other drawable is
     * drawn into a new ARGB_8888 bitmap of its intrinsic size, or 1 by 1 when either dimension is
     * zero or negative, as with drawables that report no intrinsic size. The drawable's bounds are
     * changed to fill the bitmap.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if ((drawable instanceof BitmapDrawable) && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        Bitmap bitmap = drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0 ? Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888) : Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Runs on the main thread, where WebView calls must happen, and each loadUrl hands a fixed
     * GE.a string to the page. Pages with any of three markers get nothing. Pages with a fourth
     * marker get two strings, plus two more when skipDuplicates is set. Every other page gets
     * eight, and a ninth only when forced or when currentUrl differs from lastUrl. Example: two
     * unforced calls on one address run the ninth step once. Any exception, including one from a
     * null view, is logged and ends the run.
     */
    public final void injectScripts(final WebView view, final boolean force) {
        DownloadApp.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                Logger.tag(SniffWebView.TAG).debug(GE.a(425));
                try {
                    if (SniffWebView.this.currentUrl.contains(GE.a(426)) || SniffWebView.this.currentUrl.contains(GE.a(427)) || SniffWebView.this.currentUrl.contains(GE.a(428))) {
                        return;
                    }
                    Logger.tag(SniffWebView.TAG).debug(GE.a(429));
                    Logger.tag(SniffWebView.TAG).debug(GE.a(430) + SniffWebView.this.currentUrl.contains(GE.a(431)));
                    if (SniffWebView.this.currentUrl.contains(GE.a(432))) {
                        Logger.tag(SniffWebView.TAG).debug(GE.a(433));
                        view.loadUrl(GE.a(434));
                        view.loadUrl(GE.a(435));
                        if (SniffWebView.this.skipDuplicates) {
                            view.loadUrl(GE.a(436));
                            view.loadUrl(GE.a(437));
                            return;
                        }
                        return;
                    }
                    view.loadUrl(GE.a(438));
                    view.loadUrl(GE.a(439));
                    view.loadUrl(GE.a(440));
                    view.loadUrl(GE.a(441));
                    view.loadUrl(GE.a(442));
                    view.loadUrl(GE.a(443));
                    view.loadUrl(GE.a(444));
                    view.loadUrl(GE.a(445));
                    Logger.tag(SniffWebView.TAG).debug(GE.a(446) + SniffWebView.this.currentUrl.contains(GE.a(447)));
                    if (force || !SniffWebView.this.lastUrl.equals(SniffWebView.this.currentUrl)) {
                        SniffWebView.this.lastUrl = SniffWebView.this.currentUrl;
                        view.loadUrl(GE.a(448));
                    }
                } catch (Exception ex) {
                    Logger.tag(SniffWebView.TAG).debug(GE.a(449) + ex);
                }
            }
        });
    }
}
