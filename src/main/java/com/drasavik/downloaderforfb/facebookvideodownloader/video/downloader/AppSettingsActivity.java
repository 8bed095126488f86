/*
 * Runs the settings screen. refreshViews reads each stored preference from the SettingsStore
 * singleton into text views and check boxes and wires their listeners, and each dialog choice or
 * check change writes straight back to the store. Clearing cookies or web data asks for
 * confirmation, runs on a new thread, and reports completion by sending a message code to a
 * ToastHandler built on the UI thread. The download folder is picked in DirectoryChooserActivity
 * once storage permissions are held; permission results come back through PermissionHelper into
 * onPermissionsGranted or onPermissionsDenied, and the chosen path reaches onActivityResult before
 * onResume refreshes the views.
 */
package com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebIconDatabase;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewDatabase;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatCheckBox;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.vault.activity.VaultActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;

import net.rdrei.android.dirchooser.DirectoryChooserActivity;
import net.rdrei.android.dirchooser.DirectoryChooserConfig;

import pub.devrel.easypermissions.AppSettingsDialog;

import unnamed.ActivityInjector;
import unnamed.DownloadDao;
import unnamed.Logger;
import unnamed.PermissionHelper;
import unnamed.PermissionRequest;
import unnamed.DownloadUtil;
import unnamed.SettingsOptions;
import unnamed.SettingsStore;

/**
 * Acts both as the click target for the cache, cookie, web-data and help rows (see onClick) and as
 * the callback target PermissionHelper reports permission results to.
 */
public class AppSettingsActivity extends VaultActivity implements
        PermissionHelper.PermissionCallbacks,
        View.OnClickListener {

    public static final int sdkVersion = Build.VERSION.SDK_INT;
    /**
     * Request code used both to start the directory chooser and to recognise its result in
     * onActivityResult; the two must stay equal.
     */
    public static int directoryRequestCode = 9876;
    public SettingsStore settings;
    public DownloadDao downloadDao;
    public Executor executor;
    public TextView userNameText;
    /**
     * Stored startup choice, 1-based (1 to 4); the dialog list is 0-based, so the code converts
     * with +1 and -1 at each use.
     */
    public int startupOption;
    public String homeUrl;
    /**
     * Assigned only after the first refreshViews call in onCreate, so code that runs during that
     * first call sees it as null.
     */
    public Context appContext;
    public String downloadDir;
    public CheckBox firstOptionBox, secondOptionBox, thirdOptionBox, fourthOptionBox;
    public TextView startupOptionText, homeUrlText, downloadDirText;
    /**
     * Replaced on every refreshViews call; background clear methods send their completion codes
     * through whatever instance is current.
     */
    public Handler handler;

    /**
     * Opened when startup option 4 is picked; the typed text is stored as the custom startup value
     * and the summary switches to the custom label.
     */
    public void showCustomStartupDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
        builder.setTitle(getResources().getString(R.string.startup_dialog_title));
        final EditText input = new EditText(this);
        builder.setView(input);
        builder.setPositiveButton(getResources().getString(android.R.string.ok), (dialog, which) -> {
            String inputText = input.getText().toString();
            settings.setCustomStartupValue(inputText);
            startupOptionText.setText(getResources().getString(R.string.startup_custom_string));
        });
        builder.show();
    }

    /**
     * Creates a throwaway WebView only to reach the shared WebView cache; passing true also
     * removes the on-disk cache files, and the view is destroyed right away.
     */
    public void clearAllCaches() {
        WebView webView = new WebView(AppSettingsActivity.this);
        webView.clearCache(true);
        webView.destroy();
        Toast.makeText(appContext, DownloadApp.appContext.getResources().getString(R.string.settings_cache_cleared), Toast.LENGTH_SHORT).show();
        // Inherited from VaultActivity and run after the toast, so the toast appears even if this
        // step takes time.
        clearCache();
    }

    /**
     * Called from the worker thread that confirmClearCookies starts, so the result is reported
     * through the handler and not by a direct Toast.
     */
    public void clearCookies() {
        WebStorage.getInstance().deleteAllData();
        CookieManager cookieManager = CookieManager.getInstance();

        // From Lollipop the async removeAllCookies is used with no callback; older releases need a
        // CookieSyncManager instance before the deprecated removeAllCookie call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.removeAllCookies(null);
        } else {
            CookieSyncManager.createInstance(this);
            cookieManager.removeAllCookie();
        }

        // Code 2 makes ToastHandler show the cookies-cleared message on the thread that created
        // the handler.
        handler.sendEmptyMessage(2);

    }

    /**
     * Runs on the worker thread from confirmClearWebData; wipes saved form data and HTTP auth
     * credentials, the app cache directory and, when an executor and DAO exist, the stored
     * download records.
     */
    public void clearWebData() {
        WebViewDatabase db = WebViewDatabase.getInstance(this);
        db.clearFormData();
        db.clearHttpAuthUsernamePassword();

        // Saved passwords and the icon database are cleared only below Jelly Bean MR2, the
        // releases where these older calls still apply.
        if (sdkVersion < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            db.clearUsernamePassword();
            WebIconDatabase.getInstance().removeAllIcons();
        }

        DownloadUtil.clearCacheDirectory(this);

        // Code 1 selects the web-data-cleared toast; it is sent before the DAO clear is queued, so
        // the toast does not wait for the database work.
        handler.sendEmptyMessage(1);
        // The clear is queued only when both the executor and the DAO are set; if either is null
        // the download records are left as they are.
        if (executor != null && downloadDao != null) {
            executor.execute(downloadDao::clearAll);
        }
    }

    /**
     * Prefills the editor with the stored home URL unless it is an internal about: page, in which
     * case a default web address is shown. Whatever is typed is saved as-is, with no validation.
     */
    public void editHomeUrl() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this,
                R.style.AlertDialogTheme);
        builder.setTitle(getResources().getString(R.string.startup_custom_url_title));

        final EditText input = new EditText(this);
        homeUrl = settings.getHomeUrl();
        if (!homeUrl.startsWith("about:")) {
            input.setText(homeUrl);
        } else {
            input.setText("http://www.google.com");
        }

        builder.setView(input);
        builder.setPositiveButton(getResources().getString(android.R.string.ok), (dialog, which) -> {
            String inputText = input.getText().toString();
            settings.setHomeUrl(inputText);
            homeUrlText.setText(inputText);
        });
        builder.show();
    }

    /**
     * Looks up every view, copies stored values into them, and installs all listeners. It runs
     * from onCreate and again from each onResume, so values changed elsewhere (such as the
     * directory from onActivityResult) show up when the screen returns.
     */
    public final void refreshViews() {

        userNameText = findViewById(R.id.userNameText);
        int choice = settings.getUserNameChoice();
        // Choice 0 means a custom user name; any other choice indexes SettingsOptions.labels
        // shifted by one, so choice 3 shows labels[2].
        if (choice != 0) {
            userNameText.setText(SettingsOptions.labels[choice - 1]);
        } else {
            userNameText.setText(getResources().getString(R.string.pref_profile_name));
        }

        startupOptionText = findViewById(R.id.startupOptionText);
        homeUrlText = findViewById(R.id.homeUrlText);
        downloadDirText = findViewById(R.id.downloadDirText);

        startupOption = settings.getStartupOption();
        homeUrl = settings.getHomeUrl();

        downloadDir = settings.getDownloadDir();
        downloadDirText.setText(downloadDir);

        // Matching uses contains, not equality, so any URL containing one of these about: markers
        // shows the matching friendly label instead of the raw text.
        if (homeUrl.contains("about:home")) {
            homeUrlText.setText(getResources().getString(
                    R.string.startup_opt_home));
        } else if (homeUrl.contains("about:blank")) {
            homeUrlText.setText(getResources().getString(R.string.startup_opt_blank));
        } else if (homeUrl.contains("about:bookmarks")) {
            homeUrlText.setText(getResources().getString(R.string.bookmarks));
        } else {
            homeUrlText.setText(homeUrl);
        }

        // A stored option outside 1 to 4 leaves the summary text as the layout defines it.
        switch (startupOption) {
            case 1:
                startupOptionText.setText(getResources().getString(R.string.startup_tab_option));
                break;
            case 2:
                startupOptionText.setText(getResources().getString(R.string.startup_incognito_option));
                break;
            case 3:
                startupOptionText.setText(getResources().getString(R.string.startup_last_open));
                break;
            case 4:
                startupOptionText.setText(getResources().getString(R.string.startup_custom_string));
                break;
            default:
                break;
        }

        RelativeLayout firstOpt = findViewById(R.id.firstOption);
        firstOptionBox = findViewById(R.id.firstOptionBox);
        // The stored state is applied before the change listener is bound, so this initial
        // setChecked does not write back to settings.
        firstOptionBox.setChecked(settings.isFirstOptionEnabled());

        LinearLayout startupOptionPicker = findViewById(R.id.startupOption);
        LinearLayout dirPicker = findViewById(R.id.directoryPicker);
        LinearLayout home = findViewById(R.id.homePicker);

        setupStartupOptionPicker(startupOptionPicker);
        setupDirectoryPicker(dirPicker);
        setupHomePicker(home);
        setupUserAgentPicker();
        AppCompatCheckBox collapsedBox = findViewById(R.id.collapsed_option);
        collapsedBox.setChecked(settings.isCollapsedOption());

        // Clicking the whole row toggles the box, and that toggle goes through the checked-change
        // listener below, which saves it.
        findViewById(R.id.collapsed_option_layout).setOnClickListener(v -> collapsedBox.setChecked(!collapsedBox.isChecked()));

        collapsedBox.setOnCheckedChangeListener((buttonView, isChecked) -> settings.setCollapsedOption(isChecked));
        toggleFirstOnClick(firstOpt);
        bindFirstOptionBox(firstOptionBox);

        RelativeLayout secondOpt = findViewById(R.id.secondOption);
        RelativeLayout thirdOpt = findViewById(R.id.thirdOption);
        RelativeLayout fourthOpt = findViewById(R.id.fouthOption);

        secondOptionBox = findViewById(R.id.secondOptionBox);
        thirdOptionBox = findViewById(R.id.thirdOptionBox);
        fourthOptionBox = findViewById(R.id.fourthOptionBox);

        secondOptionBox.setChecked(settings.isSecondOptionEnabled());
        thirdOptionBox.setChecked(settings.isThirdOptionEnabled());
        fourthOptionBox.setChecked(settings.isFourthOptionEnabled());

        // The fourth option can only be switched on Lollipop and later; on older releases the box
        // is disabled and its row shows a toast instead.
        fourthOptionBox.setEnabled(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);

        toggleSecondOnClick(secondOpt);
        toggleThirdOnClick(thirdOpt);
        toggleFourthOnClick(fourthOpt);

        bindSecondOptionBox(secondOptionBox);
        bindThirdOptionBox(thirdOptionBox);
        bindFourthOptionBox(fourthOptionBox);

        // The handler is created here on the UI thread, so its messages are handled on that thread
        // even when sent from the clear threads.
        handler = new ToastHandler(appContext);
    }

    /**
     * The dialog lists the custom entry first, followed by SettingsOptions.labels, so list index
     * which maps to labels[which - 1] and values[which - 1].
     */
    public void setupUserAgentPicker() {

        LinearLayout list = findViewById(R.id.listPicker);
        list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(
                        AppSettingsActivity.this,
                        R.style.AlertDialogTheme);

                builder.setTitle(getResources().getString(R.string.pref_user_name));
                ArrayList<String> items = new ArrayList<>();
                items.add(getResources().getString(R.string.pref_profile_name));
                items.addAll(Arrays.asList(SettingsOptions.labels));
                String[] itemsArr = new String[items.size()];
                // The stored choice is used directly as the checked index because the custom entry
                // keeps index 0 in both the list and the store.
                int selected = settings.getUserNameChoice();
                builder.setSingleChoiceItems(items.toArray(itemsArr), selected, (dialog, which) -> {
                    // The choice index is saved even for custom (0); the user name itself is
                    // written only for preset entries, or later by the custom dialog.
                    settings.setUserNameChoice(which);
                    if (which != 0) settings.setUserName(SettingsOptions.values[which - 1]);
                    if (which != 0) {
                        userNameText.setText(SettingsOptions.labels[which - 1]);
                    } else {
                        // Picking the custom entry opens a second dialog on top of this one; the
                        // name and its summary change only if that dialog is confirmed with OK.
                        showCustomUserAgentDialog();
                    }
                });

                builder.setNeutralButton(getResources().getString(android.R.string.ok), (dialog, which) -> {
                });

                builder.show();
            }

        });
    }

    /**
     * Prefills the current user name and on OK saves the typed text, showing it after the profile
     * label, for example "label: text".
     */
    public void showCustomUserAgentDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this,
                R.style.AlertDialogTheme);
        builder.setTitle(getResources().getString(R.string.pref_profile_name));

        final EditText input = new EditText(this);
        input.setText(settings.getUserName());

        builder.setView(input);
        builder.setPositiveButton(getResources().getString(android.R.string.ok),
                (dialog, which) -> {
                    String inputText = input.getText().toString();
                    settings.setUserName(inputText);
                    userNameText.setText(getResources().getString(R.string.pref_profile_name) + ": " + inputText);
                });
        builder.show();
    }

    /**
     * Yes starts a new Thread for clearCookies so the work stays off the UI thread; No does
     * nothing beyond closing the dialog.
     */
    public final void confirmClearCookies() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
        builder.setTitle(getResources().getString(R.string.settings_empty_cookies_dialog_title));
        builder.setMessage(getResources().getString(R.string.settings_empty_cookies_dialog_body));
        builder.setPositiveButton(getResources().getString(R.string.action_yes), (dialog, which) -> new Thread(new Runnable() {
            @Override
            public void run() {
                clearCookies();
            }
        }).start());
        builder.setNegativeButton(getResources().getString(R.string.action_no), (dialog, which) -> {
            // cancel
        });
        builder.show();
    }

    /**
     * Same confirm-then-thread pattern as the cookie dialog, calling clearWebData on the worker
     * thread.
     */
    public final void confirmClearWebData() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
        builder.setTitle(getResources().getString(R.string.settings_empty_wasU_dialog_title));
        builder.setMessage(getResources().getString(R.string.settings_empty_wasU_dialog_body));
        builder.setPositiveButton(getResources().getString(R.string.action_yes), (dialog, which) -> new Thread(new Runnable() {
            @Override
            public void run() {
                clearWebData();
            }
        }).start());
        builder.setNegativeButton(getResources().getString(R.string.action_no), (dialog, which) -> {
            // cancel
        });
        builder.show();
    }

    /**
     * Lifecycle order delivers this result before onResume, so the refreshViews call in onResume
     * shows the newly stored directory.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == directoryRequestCode) {
            Logger.tag("AppSettingsActivity").log("onActivityResult: " + (resultCode == DirectoryChooserActivity.RESULT_CODE_DIR_SELECTED));
            // Cancelled or other result codes leave the stored directory unchanged.
            if (resultCode == DirectoryChooserActivity.RESULT_CODE_DIR_SELECTED) {
                // Takes the singleton again before writing the selected path from the chooser's
                // result extra.
                settings = SettingsStore.getInstance();
                settings.setDownloadDir(intent.getStringExtra(
                        DirectoryChooserActivity.RESULT_SELECTED_DIR));
                Logger.tag("AppSettingsActivity").log("onActivityResult: " + intent.getStringExtra(DirectoryChooserActivity.RESULT_SELECTED_DIR));
            }
        }
    }

    /**
     * Routes clicks for rows whose listener is set to this activity (presumably in the layout, as
     * refreshViews does not set it); ids not listed are ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cc2:
                clearAllCaches();
                break;

            case R.id.clear_cookies:
                confirmClearCookies();
                break;

            case R.id.clear_was:
                confirmClearWebData();
                break;
            case R.id.help:
                startActivity(new Intent(this, Fb_help.class));
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_main_layout);
        setDefaultStatusBar(this);
        setSupportActionBar(findViewById(R.id.toolbar));

        // Injection runs after the content view and toolbar are set, but before settings are read
        // and the views are filled.
        ActivityInjector.inject(this);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setTitle(R.string.action_settings);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back_arrow_white);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayUseLogoEnabled(false);
        }
        // Settings must be set before refreshViews, which reads every value from them.
        settings = SettingsStore.getInstance();
        refreshViews();
        appContext = DownloadApp.appContext;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar back arrow simply closes this screen; the item is still passed to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Passes the raw permission result to PermissionHelper with this activity as the callbacks
     * target, which leads to onPermissionsGranted or onPermissionsDenied.
     */
    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions,
                grantResults);

        PermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults,
                this);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshViews();
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // 1767 is the request code that setupDirectoryPicker uses for its storage request; once it
        // is granted, the same chooser configuration is opened as when permission was already
        // held.
        if (requestCode == 1767) {
            Intent intent = new Intent(this,
                    DirectoryChooserActivity.class);
            final DirectoryChooserConfig.Builder builder = DirectoryChooserConfig
                    .builder();
            builder.newDirectoryName("All Video Downloader");
            builder.allowReadOnlyDirectory(true);
            builder.allowNewDirectoryNameModification(true);
            final DirectoryChooserConfig config = builder.build();
            intent.putExtra(DirectoryChooserActivity.EXTRA_CONFIG, config);
            startActivityForResult(intent, AppSettingsActivity.directoryRequestCode);

        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

        // The system settings dialog is shown only when the denial is permanent and the two
        // storage permissions are still not both held; a plain denial does nothing.
        if (PermissionHelper.isPermanentlyDenied(this, perms)
                && !PermissionHelper.hasPermissions(this,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

            AppSettingsDialog.Builder settingsBuilder = new AppSettingsDialog
                    .Builder(this);
            settingsBuilder.setThemeResId(R.style.AlertDialogTheme);
            AppSettingsDialog settingsDialog = settingsBuilder.build();
            settingsDialog.show();
        }
    }

    /**
     * With both storage permissions held, the chooser opens at once and proposes a new folder
     * name. Otherwise a rationale-backed request is sent with code 1767, and the chooser opens
     * later from onPermissionsGranted.
     */
    public void setupDirectoryPicker(LinearLayout picker) {
        picker.setClickable(true);
        picker.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                String[] perms = new String[2];
                perms[0] = Manifest.permission.READ_EXTERNAL_STORAGE;
                perms[1] = Manifest.permission.WRITE_EXTERNAL_STORAGE;

                if (PermissionHelper.hasPermissions(AppSettingsActivity.this,
                        perms)) {
                    Intent intent = new Intent(
                            AppSettingsActivity.this,
                            DirectoryChooserActivity.class);
                    final DirectoryChooserConfig.Builder builder = DirectoryChooserConfig
                            .builder();
                    builder.newDirectoryName("All Video Downloader");
                    builder.allowReadOnlyDirectory(true);
                    builder.allowNewDirectoryNameModification(true);
                    final DirectoryChooserConfig config = builder
                            .build();
                    intent.putExtra(
                            DirectoryChooserActivity.EXTRA_CONFIG,
                            config);
                    AppSettingsActivity.this.startActivityForResult(intent,
                            AppSettingsActivity.directoryRequestCode);

                } else {

                    PermissionRequest.PermissionRequestBuilder builder = new PermissionRequest.PermissionRequestBuilder(
                            AppSettingsActivity.this, 1767,
                            perms);
                    builder.setTitle(R.string.download_dir_access_title);
                    builder.setRationale(R.string.download_dir_access_text);
                    builder.setPositiveButtonText(R.string.ok);
                    builder.setTheme(R.style.AlertDialogTheme);
                    PermissionHelper.requestPermissions(builder.build());
                }
            }
        });
    }

    /**
     * Maps the stored URL to a list position (about:home to 1, about:blank to 2, anything else to
     * 3) and subtracts one for the 0-based checked item, so "about:blank" checks index 1.
     */
    public void setupHomePicker(LinearLayout picker) {
        picker.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(
                        AppSettingsActivity.this, R.style.AlertDialogTheme);
                builder.setTitle(getResources().getString(R.string.main_act_home_page));
                homeUrl = settings.getHomeUrl();
                int select = homeUrl.contains("about:home") ? 1 : (homeUrl.contains("about:blank") ? 2 : 3);
                builder.setSingleChoiceItems(R.array.startup_home_options_entries,
                        select - 1,
                        (dialog, which) -> {
                            switch (which + 1) {
                                case 1:
                                    settings.setHomeUrl("about:home");
                                    homeUrlText.setText(getResources().getString(
                                            R.string.startup_opt_home));
                                    break;
                                case 2:
                                    settings.setHomeUrl("about:blank");
                                    homeUrlText.setText(getResources().getString(
                                            R.string.startup_opt_blank));
                                    break;
                                // The third entry saves nothing by itself; it opens editHomeUrl,
                                // and the URL changes only when that dialog is confirmed.
                                case 3:
                                    editHomeUrl();
                                    break;
                                default:
                                    break;
                            }
                        });

                builder.setNeutralButton(getResources().getString(android.R.string.ok),
                        (dialog, which) -> {
                        });
                builder.show();
            }
        });

    }

    /**
     * The selection is saved right away as which + 1, before the summary text changes, so picking
     * list index 3 stores 4 and also opens the custom startup dialog.
     */
    public void setupStartupOptionPicker(LinearLayout picker) {
        picker.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                final AlertDialog.Builder builder = new AlertDialog.Builder(
                        AppSettingsActivity.this, R.style.AlertDialogTheme);
                builder.setTitle(getResources().getString(R.string.startup_dialog_title));
                startupOption = settings.getStartupOption();
                int selected = startupOption;
                // If nothing was stored yet (option 0), the checked index is -1 and no item starts
                // selected.
                builder.setSingleChoiceItems(R.array.startup_main_options_entries,
                        selected - 1,
                        (dialog, which) -> {
                            settings.setStartupOption(which + 1);
                            switch (which + 1) {
                                case 1:
                                    startupOptionText.setText(getResources().getString(
                                            R.string.startup_tab_option));
                                    break;
                                case 2:
                                    startupOptionText.setText(getResources().getString(
                                            R.string.startup_incognito_option));
                                    break;
                                case 3:
                                    startupOptionText.setText(getResources().getString(
                                            R.string.startup_last_open));
                                    break;
                                case 4:
                                    startupOptionText.setText(getResources().getString(
                                            R.string.startup_custom_string));
                                    showCustomStartupDialog();
                                    break;
                                default:
                                    break;
                            }
                        });

                builder.setNeutralButton(getResources().getString(android.R.string.ok),
                        (dialog, which) -> {
                        });
                builder.setOnCancelListener(dialog -> Log.i("Cancelled", ""));
                builder.show();
            }

        });

    }

    /**
     * Each bind method saves one box's state to its matching setting on every check change,
     * including changes made by the row toggles below.
     */
    public final void bindFourthOptionBox(CheckBox box) {
        box.setOnCheckedChangeListener((buttonView, isChecked) -> settings.setFourthOptionEnabled(isChecked));

    }

    public final void bindFirstOptionBox(CheckBox box) {
        box.setOnCheckedChangeListener((buttonView, isChecked) -> settings.setFirstOptionEnabled(isChecked));

    }

    public final void bindSecondOptionBox(CheckBox box) {
        box.setOnCheckedChangeListener((buttonView, isChecked) -> settings.setSecondOptionEnabled(isChecked));

    }

    public final void bindThirdOptionBox(CheckBox box) {
        box.setOnCheckedChangeListener((buttonView, isChecked) -> settings.setThirdOptionEnabled(isChecked));

    }

    /**
     * Each toggle method lets a tap on the whole row flip its box; the save happens in the box's
     * change listener, not here.
     */
    public final void toggleFirstOnClick(RelativeLayout layout) {
        layout.setOnClickListener(v -> firstOptionBox.setChecked(!firstOptionBox.isChecked()));

    }

    public final void toggleSecondOnClick(RelativeLayout layout) {
        layout.setOnClickListener(v -> secondOptionBox.setChecked(!secondOptionBox.isChecked()));

    }

    public final void toggleThirdOnClick(RelativeLayout layout) {
        layout.setOnClickListener(v -> thirdOptionBox.setChecked(!thirdOptionBox.isChecked()));

    }

    /**
     * Unlike the other toggles, this one checks the release again, because a disabled box can
     * still be flipped in code, and on older releases it shows the feature-disabled toast instead.
     */
    public final void toggleFourthOnClick(RelativeLayout layout) {
        layout.setOnClickListener(v -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                fourthOptionBox.setChecked(!fourthOptionBox.isChecked());
            } else {
                Toast.makeText(appContext, appContext.getResources().getString(R.string.feature_info_load_images_disabled), Toast.LENGTH_SHORT).show();
            }
        });

    }

    // Message 1: web data cleared, message 2: cookies cleared
    public static class ToastHandler extends Handler {

        /**
         * The Context argument is not used; the no-argument super constructor binds the handler to
         * the Looper of the creating thread, and the toasts use DownloadApp.appContext.
         */
        public ToastHandler(Context c) {
            super();
        }

        @Override
        public void handleMessage(Message msg) {
            // Any code other than 1 or 2 shows nothing and is passed straight to the superclass.
            switch (msg.what) {
                case 1:
                    Toast.makeText(DownloadApp.appContext, DownloadApp.appContext.getResources().getString(R.string.settings_was_cleared), Toast.LENGTH_SHORT).show();
                    break;
                case 2:
                    Toast.makeText(DownloadApp.appContext, DownloadApp.appContext.getResources().getString(R.string.settings_cookies_cleared), Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    }
}
