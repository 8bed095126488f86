/*
 * Runs the app's launcher browser screen on top of FB_sas_BrowserActivity and adds start-up work
 * and lifecycle hooks to it. onCreate routes the launching intent through onNewIntent, requests a
 * home-screen shortcut once, asks Play services to update its security provider, queries the
 * update manager to offer an update dialog, and requests storage permissions when they are
 * missing. Tabs are restored when the base activity reports that initialisation is complete, and
 * their URLs are saved on every pause. onResume queries the update manager again so that an update
 * already in progress is resumed.
 */
package com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;
import com.google.android.material.snackbar.Snackbar;

import unnamed.ActivityListeners;
import unnamed.AppUpdateManager;
import unnamed.AppUpdateManagerFactory;
import unnamed.CancelClickListener;
import unnamed.Logger;
import unnamed.PermissionHelper;
import unnamed.PermissionRequest;
import unnamed.PreferencesHelper;
import unnamed.UpdateClickListener;

public class StartActivityFBsas extends FB_sas_BrowserActivity implements ActivityListeners.Listener {

    /**
     * Tag prefix for every Logger call in this activity.
     */
    public String tag = StartActivityFBsas.class.getSimpleName();
    /**
     * Set in onCreate and read back inside the update-info callbacks of both onCreate and
     * onResume.
     */
    public AppUpdateManager appUpdateManager;

    @Override
    public synchronized void onInitComplete() {
        // Reopens tabs once the base activity finishes initialising; synchronized on the activity,
        // so overlapping calls run one at a time.
        restoreOrOpenTabs();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The launching intent gets the same handling as later intents, including the transition
        // and the webview error snackbar.
        onNewIntent(getIntent());
        // The flag is written before the broadcast, so the shortcut is requested only on the first
        // launch with fresh preferences, even if the install later fails.
        if (!PreferencesHelper.get(this).getBoolean("short_cut_installed", false)) {
            PreferencesHelper.get(this).putBoolean("short_cut_installed", true);
            installShortcut();
        }
        getContentResolver();
        try {
            // A repairable failure shows the Play services error dialog, and a missing Play
            // services only shows a snackbar (duration 0 is Snackbar's long length). Start-up
            // continues in both cases.
            ProviderInstaller.installIfNeeded(getApplicationContext());
            Logger.tag(tag).debug("onCreate: playService Provider installed");
        } catch (GooglePlayServicesRepairableException e) {
            GoogleApiAvailability.getInstance().showErrorDialogFragment(this, e.getConnectionStatusCode(), 0);
        } catch (GooglePlayServicesNotAvailableException e) {
            Snackbar.make(findViewById(R.id.root_view), "Please install Google play services to use this app without any issue", 0).show();

        }
        Logger.tag(tag).debug("onCreate:  completed ");

        appUpdateManager = AppUpdateManagerFactory.create(getApplicationContext());
        // Checks that the platform will allow the specified type of update.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {
            // 2: an update is available, 1: immediate update type
            if (appUpdateInfo.updateAvailability() == 2
                    && appUpdateInfo.isUpdateTypeAllowed(1)) {

                // Showing the dialog goes through runOnUiThread, which runs it at once if the
                // callback is already on the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AlertDialog.Builder builder = new AlertDialog.Builder(StartActivityFBsas.this, R.style.AlertDialogTheme);
                        builder.setTitle(R.string.update_available);
                        builder.setMessage(R.string.detail_message);
                        builder.setPositiveButton(R.string.update,  new UpdateClickListener(StartActivityFBsas.this, appUpdateManager, appUpdateInfo));
                        builder.setNegativeButton(R.string.cancel, new CancelClickListener(StartActivityFBsas.this));
                        builder.show();
                    }
                });
            } else {
                // Reached for any other availability value, or when the immediate type is not
                // allowed.
                Logger.tag(tag).debug("onCreate: updte not allowed");
            }
        });
        final String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // When hasPermissions reports the pair as not granted, a themed request with request code
        // 1767 is built and handed to PermissionHelper.
        if (!PermissionHelper.hasPermissions(this, permissions)) {
            PermissionRequest.Builder request = new PermissionRequest.Builder(this, 1767, permissions);
            request.setTitle(R.string.permission_dialog_title);
            request.setMessage(R.string.permission_denied_explanation);
            request.setNegativeButton(R.string.permission_cancel);
            request.setTheme(R.style.AlertDialogTheme);
            PermissionHelper.requestPermissions(request.build());
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Applied to every delivered intent, including the call made from onCreate.
        overridePendingTransition(R.anim.activity_slide_in_right, R.anim.activity_slide_out_left);
        if (intent.hasExtra("FROM_MAIN")) AppConfig.logDebug("FROM_MAIN ");
        try {
            handleIntent(intent);
        } catch (Exception e) {
            // Any failure from handleIntent is caught and logged here. Only a message mentioning
            // "webview" is shown to the user.
            Logger.tag(tag).debug("onNewIntent: " + e);
            // The message is null-checked first because an exception may carry none.
            if (e.getMessage() != null && e.getMessage().contains("webview")) {
                Snackbar snackbar = Snackbar.make(findViewById(R.id.web_view), "Please install system webView package", Snackbar.LENGTH_SHORT);
                snackbar.setAction(R.string.update, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tries the Play Store app URI first; if no activity handles market links,
                        // it falls back to the store web page.
                        try {
                            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.google.android.webview")));
                        } catch (ActivityNotFoundException e) {
                            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=com.google.android.webview")));
                        }
                    }
                });
                snackbar.show();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saved on every pause, not only on destroy, so the tab URLs are stored before the process
        // may be killed.
        saveTabsUrls();
    }
    @Override
    public void onResume() {
        super.onResume();
        if (appUpdateManager != null) {
            appUpdateManager.
                    getAppUpdateInfo().
                    addOnSuccessListener(appUpdateInfo -> {
                        // 3: an immediate update is already in progress, resume it
                        if (appUpdateInfo.updateAvailability() == 3) {
                            try {
                                // Restarts the flow with the same immediate type 1 and request
                                // code 9876; any exception is swallowed so that resuming still
                                // completes.
                                appUpdateManager.startUpdateFlowForResult(appUpdateInfo, 1, StartActivityFBsas.this, 9876);
                            } catch (Exception ignored) {
                            }
                        }
                    });
            }

    }
    @Override
    public boolean isRestrictedMode() {
        // Reports unrestricted mode for this activity unconditionally.
        return false;
    }
    /**
     * Asks the launcher, through a broadcast, for a shortcut named after the app that uses the
     * launcher icon and opens this activity; the duplicate extra set to false asks the launcher
     * not to add a second copy.
     */
    public void installShortcut() {
        Intent shortcut = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
        shortcut.putExtra("duplicate", false);
        shortcut.putExtra("android.intent.extra.shortcut.NAME", getString(R.string.app_name));
        shortcut.putExtra("android.intent.extra.shortcut.ICON_RESOURCE", Intent.ShortcutIconResource.fromContext(getApplicationContext(), R.mipmap.ic_launcher));
        shortcut.putExtra("android.intent.extra.shortcut.INTENT", new Intent(getApplicationContext(), StartActivityFBsas.class));
        sendBroadcast(shortcut);
    }
    @Override
    public void handleEvent(String key, String value, boolean flag) {
        super.handleEvent(key, value, flag);
    }

}
