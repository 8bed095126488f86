/*
 * Lists the calls a browser tab makes back into its screen. They cover page loading and URL bar
 * updates, tab and action-bar changes, URL blocking and override checks, history and progress
 * reports, and confirm dialogs answered through DialogCallback.
 */
package unnamed;

import android.webkit.WebView;

/**
 * What a SniffWebView tab asks of the screen that holds it.
 */
public interface BrowserHost {
    void loadStartPage(WebView webView);

    void loadHomepage();

    void updateTabs();

    boolean isIncognito();

    void showActionBar();

    void hideActionBar();

    void onLongPress();

    boolean shouldBlock(String url);

    void clear();

    void refreshUrlBar();

    void updateUrl(String url, boolean finished);

    void showConfirmDialog(int messageRes, DialogCallback callback);

    void onHistoryUpdated(String title, String url, boolean enabled);

    boolean overrideUrlLoading(WebView view, String url);

    void onPageLoadFinished();

    void updateProgress(int progress);
}
