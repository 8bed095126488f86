/*
 * Robolectric tests that drive AppSettingsActivity through its rows, list dialogs and text
 * dialogs, then check the values kept in the SettingsStore singleton and the labels shown again on
 * screen. Every interaction goes through helpers that click or tap and then idle the paused main
 * looper, so work posted by the activity (a dialog opening, a toast) has run before the asserts.
 * `choose` and `answer` always act on the latest dialog, so they have to follow the click that
 * opened it. Results that arrive on other threads (cookies, history rows) are polled with
 * PlayerTest.waitUntil rather than asserted at once.
 */
package com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader;

import static com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.PlayerTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import java.io.File;
import java.util.List;

import net.rdrei.android.dirchooser.DirectoryChooserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import pub.devrel.easypermissions.AppSettingsDialogHolderActivity;

import unnamed.HistoryEntry;
import unnamed.SettingsOptions;
import unnamed.SettingsStore;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Both storage permissions, granted to the shadow application before the folder picker runs,
     * or passed to onRequestPermissionsResult with one result per entry.
     */
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * The singleton the activity writes to; each test reads it back after an interaction to see
     * what was persisted.
     */
    private final SettingsStore store = SettingsStore.getInstance();
    /**
     * Replaced on every start(), so after a second start it refers to the newer activity; the
     * folder test uses it to pause and resume the activity it just started.
     */
    private ActivityController<AppSettingsActivity> controller;

    private AppSettingsActivity start() {
        // setup() runs create, start, resume and visible; the idle that follows runs posted
        // main-thread work, so the views already show stored values when the test reads them.
        controller = Robolectric.buildActivity(AppSettingsActivity.class).setup();
        idle();
        return controller.get();
    }

    private static void idle() {
        // With the paused looper, posted tasks such as dialog button handlers and toasts run only
        // when the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(AppSettingsActivity activity, int id) {
        // performClick runs the listener synchronously; the idle then flushes anything the
        // listener posted, such as showing a dialog.
        activity.findViewById(id).performClick();
        idle();
    }

    private static String text(AppSettingsActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static AlertDialog dialog() {
        // Cast to AlertDialog, so it throws ClassCastException if the latest dialog is of another
        // type.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Taps entry i of the latest dialog's list. */
    private static void choose(int i) {
        ListView list = dialog().getListView();
        // performItemClick needs a view, a position and an id, so the row view is built from the
        // adapter for position i.
        list.performItemClick(list.getAdapter().getView(i, null, list), i, list.getItemIdAtPosition(i));
        idle();
    }

    private static EditText input(View view) {
        // Depth-first search of the view tree that returns the first EditText found, or null if
        // there is none.
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = input(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Types text into the latest dialog and presses its positive button. */
    private static void answer(String text) {
        // Throws NullPointerException if the latest dialog holds no EditText.
        input(dialog().getWindow().getDecorView()).setText(text);
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static void waitForToast(String expected) throws InterruptedException {
        waitUntil(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void userAgentChoiceAndCustomTextAreStoredAndShown() {
        AppSettingsActivity activity = start();
        // With nothing chosen yet, the label is labels[0].
        assertEquals(SettingsOptions.labels[0], text(activity, R.id.userNameText));

        click(activity, R.id.listPicker);
        // List entry 2 stores choice 2, but the user name and label come from index 1 of the
        // option arrays, one lower than the list position.
        choose(2);
        assertEquals(2, store.getUserNameChoice());
        assertEquals(SettingsOptions.values[1], store.getUserName());
        assertEquals(2, store.getUserAgentChoice());
        assertEquals(SettingsOptions.labels[1], text(activity, R.id.userNameText));

        click(activity, R.id.listPicker);
        choose(0);
        // Entry 0 opens a text dialog prefilled with the current user name, values[1] from the
        // previous choice.
        assertEquals(SettingsOptions.values[1], input(dialog().getWindow().getDecorView()).getText().toString());
        answer("MyAgent/1.0");
        assertEquals(0, store.getUserNameChoice());
        // Custom text sets the user name choice back to 0 and the user agent choice to 4.
        assertEquals(4, store.getUserAgentChoice());
        assertEquals("MyAgent/1.0", store.getUserAgentString("default"));
        // A custom agent is shown behind the pref_profile_name prefix, not as a bare label.
        assertEquals(activity.getString(R.string.pref_profile_name) + ": MyAgent/1.0", text(activity, R.id.userNameText));
    }

    @Test
    public void startupOptionAndHomePageAreStoredAndShown() {
        AppSettingsActivity activity = start();

        click(activity, R.id.startupOption);
        choose(1);
        // The stored option is one more than the list position: position 1 gives 2, and position 3
        // below gives 4.
        assertEquals(2, store.getStartupOption());
        assertEquals(activity.getString(R.string.startup_incognito_option), text(activity, R.id.startupOptionText));

        click(activity, R.id.startupOption);
        choose(3);
        // Position 3 opens a text dialog; the typed address becomes the custom startup value.
        answer("https://start.example/");
        assertEquals(4, store.getStartupOption());
        assertEquals("https://start.example/", store.getCustomStartupValue());
        assertEquals(activity.getString(R.string.startup_custom_string), text(activity, R.id.startupOptionText));

        click(activity, R.id.homePicker);
        choose(1);
        // Position 1 of the home picker stores about:blank directly, with no dialog.
        assertEquals("about:blank", store.getHomeUrl());
        assertEquals(activity.getString(R.string.startup_opt_blank), text(activity, R.id.homeUrlText));

        click(activity, R.id.homePicker);
        choose(2);
        // about: pages are not offered for editing: the field starts with a web address.
        assertEquals("http://www.google.com", input(dialog().getWindow().getDecorView()).getText().toString());
        answer("https://home.example/");
        assertEquals("https://home.example/", store.getHomeUrl());
        assertEquals("https://home.example/", text(activity, R.id.homeUrlText));
    }

    @Test
    public void chosenDownloadFolderIsStoredAndShown() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(STORAGE);
        AppSettingsActivity activity = start();

        click(activity, R.id.directoryPicker);
        // Permission was granted before start, so the click goes straight to the folder chooser,
        // started for a result.
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(DirectoryChooserActivity.class.getName(), chooser.intent.getComponent().getClassName());
        // receiveResult below answers with the intent of this request, so the activity receives
        // the result under 9876.
        assertEquals(9876, chooser.requestCode);
        assertNotNull(chooser.intent.getSerializableExtra("config"));

        String dir = new File(app.getFilesDir(), "videos").getPath();
        // The activity reads the folder from the selected_dir extra of a result with code 1.
        shadowOf(activity).receiveResult(chooser.intent, 1, new Intent().putExtra("selected_dir", dir));
        assertEquals(dir, store.getDownloadDir());
        // The label is checked only after a pause and resume, which is when the activity shows the
        // stored folder again.
        controller.pause().resume();
        assertEquals(dir, text(activity, R.id.downloadDirText));
    }

    @Test
    public void folderNeedsStoragePermissionAndDeniedForGoodOpensAppSettings() {
        AppSettingsActivity activity = start();

        click(activity, R.id.directoryPicker);
        // Without the permission, the click starts a permission request under code 1767 instead of
        // the chooser.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivity().getAction());
        assertEquals(1767, shadowOf(activity).getLastRequestedPermission().requestCode);

        int denied = PackageManager.PERMISSION_DENIED;
        // With both results denied and the permission still not granted, the activity opens the
        // app settings screen through AppSettingsDialogHolderActivity.
        activity.onRequestPermissionsResult(1767, STORAGE, new int[]{denied, denied});
        idle();
        assertEquals(AppSettingsDialogHolderActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The shadow grant comes first, so the permission check that follows the granted result
        // passes and the chooser opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        int granted = PackageManager.PERMISSION_GRANTED;
        activity.onRequestPermissionsResult(1767, STORAGE, new int[]{granted, granted});
        idle();
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(DirectoryChooserActivity.class.getName(), chooser.intent.getComponent().getClassName());
        assertEquals(9876, chooser.requestCode);
    }

    @Test
    public void optionTogglesAreStoredAndShownAgain() {
        AppSettingsActivity activity = start();
        // One click on each row turns its option on; the asserts below show that each option
        // starts off.
        click(activity, R.id.firstOption);
        click(activity, R.id.secondOption);
        click(activity, R.id.thirdOption);
        click(activity, R.id.fouthOption);
        click(activity, R.id.collapsed_option_layout);
        assertTrue(store.isFirstOptionEnabled());
        assertTrue(store.isSecondOptionEnabled());
        assertTrue(store.isThirdOptionEnabled());
        assertTrue(store.isFourthOptionEnabled());
        assertTrue(store.isCollapsedOption());

        // The checkbox itself also toggles the option, here back off.
        click(activity, R.id.secondOptionBox);
        assertFalse(store.isSecondOptionEnabled());

        // A fresh activity must read every box state back from the store.
        AppSettingsActivity again = start();
        assertTrue(((CheckBox) again.findViewById(R.id.firstOptionBox)).isChecked());
        assertFalse(((CheckBox) again.findViewById(R.id.secondOptionBox)).isChecked());
        assertTrue(((CheckBox) again.findViewById(R.id.fourthOptionBox)).isChecked());
        assertTrue(((CheckBox) again.findViewById(R.id.collapsed_option)).isChecked());
    }

    @Test
    public void clearCacheEmptiesTheCacheFolder() throws Exception {
        AppSettingsActivity activity = start();
        File junk = new File(activity.getCacheDir(), "junk");
        // createNewFile returns true only if the file did not exist before, so the deletion
        // checked below is of a file made here.
        assertTrue(junk.createNewFile());

        // Cache clearing finishes within the click and idle: the toast and the deletion are
        // checked without waiting.
        click(activity, R.id.cc2);
        assertEquals(activity.getString(R.string.settings_cache_cleared), ShadowToast.getTextOfLatestToast());
        assertFalse(junk.exists());
    }

    @Test
    public void clearCookiesAsksFirst() throws Exception {
        AppSettingsActivity activity = start();
        CookieManager.getInstance().setCookie("https://example.org", "k=v");

        click(activity, R.id.clear_cookies);
        // The negative button must leave the cookie in place.
        dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(CookieManager.getInstance().hasCookies());

        click(activity, R.id.clear_cookies);
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Cookie clearing completes asynchronously, so the test waits for its toast before
        // checking.
        waitForToast(activity.getString(R.string.settings_cookies_cleared));
        assertFalse(CookieManager.getInstance().hasCookies());
    }

    @Test
    public void clearWebDataEmptiesVisitedPagesAndSearchHistory() throws Exception {
        AppSettingsActivity activity = start();
        // The inserts run on a separate thread that is joined before the observers are attached.
        Thread insert = new Thread(() -> {
            activity.downloadDao.insertHistory(new HistoryEntry("page", "https://example.org", 0, 5));
            activity.downloadDao.insertHistory(new HistoryEntry("cats", "https://example.org/?q=cats", 0, 3));
        });
        insert.start();
        insert.join();
        // An array, so the observer lambdas can store the lists they receive.
        final List<?>[] rows = {null, null};
        activity.downloadDao.observeHistoryType5().observeForever(list -> rows[0] = list);
        activity.downloadDao.observeHistoryType3().observeForever(list -> rows[1] = list);
        // Each observer must first see exactly one row, the type-5 entry and the type-3 entry
        // respectively, before the clear is tried.
        waitUntil(() -> rows[0] != null && rows[0].size() == 1 && rows[1] != null && rows[1].size() == 1);

        click(activity, R.id.clear_was);
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForToast(activity.getString(R.string.settings_was_cleared));
        // visited pages and the search history both go
        waitUntil(() -> rows[0].isEmpty() && rows[1].isEmpty());
    }

    @Test
    public void helpOpensTheHelpScreenAndBackArrowCloses() {
        AppSettingsActivity activity = start();
        click(activity, R.id.help);
        assertEquals(Fb_help.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // The toolbar's navigation arrow is its ImageButton child; clicking it must finish the
        // activity.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        assertTrue(activity.isFinishing());
    }
}
