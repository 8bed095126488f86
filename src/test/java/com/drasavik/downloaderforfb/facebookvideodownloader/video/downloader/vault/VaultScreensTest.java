/*
 * Walks the vault screens end to end under Robolectric. State is shared through the Prefs
 * singleton, which lockWithPin seeds as an already-set PIN, and through the host field that
 * startVault fills with a fresh Host. Tests drive the PIN pad through PinFragment.onNumpadClick
 * via type and done, put encrypted items in place with hide, and force a layout before looking up
 * view holders. Robolectric records started activities and services rather than running them.
 * Tests therefore read the recorded intents, and where a chain of screens is needed they build the
 * next activity from an intent and feed results back by hand.
 */
package com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.vault;

import static com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.vault.VaultDataTest.onWorkerQuietly;
import static com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.vault.VaultDataTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.core.os.CancellationSignal;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.PlayerActivity;
import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.R;
import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.StartActivityFBsas;
import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.vault.activity.ImageViewerActivity;
import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.vault.activity.MultiPickerActivity;
import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.vault.activity.PickerActivity;
import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.vault.activity.PinFragment;
import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.vault.activity.ResetActivity;
import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.vault.activity.ResetPassActivity;
import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.vault.activity.VaultActivity;
import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.vault.adapter.ImageAdapter;
import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.vault.fragment.VaultFragment;
import com.github.ajalt.reprint.core.AuthenticationListener;
import com.github.ajalt.reprint.core.Reprint;
import com.github.ajalt.reprint.core.ReprintModule;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAccountManager;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BiConsumer;

import unnamed.CryptoUtils;
import unnamed.GalleryDao;
import unnamed.GalleryItem;
import unnamed.ItemSelection;
import unnamed.Prefs;

/**
 * The vault screens as a user goes through them: PIN setup, PIN entry, the grid, the viewer, the
 * selection bar, the PIN reset and the fingerprint unlock. The browser hub that hosts the vault in
 * the app cannot start here (its injection builds MediaScraper), so a plain VaultActivity hosts it.
 */
@RunWith(RobolectricTestRunner.class)
public class VaultScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by startVault and read by the helpers and assertions that need the hosting activity. It
     * is null until a test starts the vault.
     */
    private Host host;

    /** A VaultActivity holding only the VaultFragment, as the browser hub does. */
    public static class Host extends VaultActivity {
        @Override
        public void onCreate(Bundle savedInstanceState) {
            // Set before super.onCreate, since the theme must be in place before the activity
            // builds its window and views.
            setTheme(R.style.AppTheme_NoActionBar);
            super.onCreate(savedInstanceState);
            FrameLayout frame = new FrameLayout(this);
            // startVault uses this container id to find the fragment again.
            frame.setId(R.id.container);
            setContentView(frame);
            // commitNow rather than commit, so the fragment is attached before setup() returns and
            // startVault can look it up at once.
            getSupportFragmentManager().beginTransaction().add(R.id.container, new VaultFragment()).commitNow();
        }
    }

    @Before
    public void forgetFileProviderRoots() {
        // FileProvider keeps the roots of the first test's storage in a static cache.
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        // Material's SnackbarManager is a static singleton too: an earlier test's snackbar would
        // still count as showing and queue this test's one behind it.
        ReflectionHelpers.setStaticField(ReflectionHelpers.loadClass(getClass().getClassLoader(),
                "com.google.android.material.snackbar.SnackbarManager"), "snackbarManager", null);
    }

    @After
    public void forgetSensor() {
        // Hands Reprint a null module after each test, in place of the fake one enrolFinger
        // registers.
        Reprint.registerModule(null);
    }

    @Test
    public void settingThePinTwiceThenTheEmailOpensTheEmptyVault() {
        VaultFragment vault = startVault();
        // A fresh vault shows its setup view and has not built an album adapter yet.
        assertEquals(View.VISIBLE, vault.setup.getVisibility());
        assertNull(vault.albumAdapter);

        vault.start.performClick();
        idle();
        PinFragment pin = pin(vault);
        // The pad reports 102 when no PIN is stored; the PIN-entry test sees 101.
        assertEquals(102, pin.lockType);
        type(pin, "1234");
        // The done key submits the first entry and switches the pad to confirming.
        done(pin);
        assertTrue(pin.confirmingPin);
        assertEquals(app.getString(R.string.LockToolConfirmPassword), pin.textMessage.getText().toString());
        type(pin, "1234");
        done(pin);

        // The PIN and the modified flag are both saved only after the second, matching entry.
        assertEquals("1234", prefs().getString("prefsPinPassword", ""));
        assertTrue(prefs().getBoolean("prefsIsLockedModified", false));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText email = dialog.findViewById(R.id.customEditText);
        email.setText("not an address");
        // Text that is not an address is rejected: nothing is stored and the dialog stays open.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("", prefs().getString("prefsPrimaryEmailId", ""));
        assertTrue(dialog.isShowing());

        email.setText("me@example.com");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Moves the main looper clock on by 300 ms so delayed posts run before the views are
        // checked.
        idleFor(300);

        assertEquals("me@example.com", prefs().getString("prefsPrimaryEmailId", ""));
        assertFalse(dialog.isShowing());
        // With the PIN set and no items, the lock frame hides, and the empty message and the add
        // button show.
        assertEquals(View.GONE, vault.vault_frame.getVisibility());
        assertEquals(View.VISIBLE, vault.empty.getVisibility());
        assertEquals(View.VISIBLE, vault.add.getVisibility());
    }

    @Test
    public void pinMustHaveFourToSixteenDigitsAndBeConfirmed() {
        VaultFragment vault = startVault();
        vault.start.performClick();
        idle();
        PinFragment pin = pin(vault);

        // Three digits are too few, so done does not move on to confirming.
        type(pin, "123");
        done(pin);
        assertFalse(pin.confirmingPin);

        // Seventeen taps: the field holds 16 digits and a toast reports the limit. Those 16 are
        // then accepted as the first entry.
        type(pin, "12345678901234567");
        assertEquals(16, pin.editPin.getText().length());
        assertEquals("Maximum 16 digit pin allowed.", ShadowToast.getTextOfLatestToast());
        done(pin);
        assertTrue(pin.confirmingPin);

        // Differs from the first entry only in its last digit, so the confirmation fails and
        // nothing is saved.
        type(pin, "1234567890123450");
        done(pin);
        assertEquals(app.getString(R.string.LockToolEnterConfirmPasswordErrorMessage), ShadowToast.getTextOfLatestToast());
        assertFalse(prefs().getBoolean("prefsIsLockedModified", false));
        assertEquals("", prefs().getString("prefsPinPassword", ""));

        // The too-short PIN's red flash ends two seconds later, after the screen is gone.
        host.getSupportFragmentManager().beginTransaction().remove(vault).commitNow();
        idleFor(2000);
    }

    @Test
    public void wrongPinOffersForgotAndTheRightPinOpensTheGrid() {
        lockWithPin("2580");
        VaultFragment vault = startVault();
        PinFragment pin = pin(vault);
        // The pad reports 101 with a stored PIN, against 102 on first setup.
        assertEquals(101, pin.lockType);
        assertNull(vault.albumAdapter);
        // Before verification the grid is not visible and no adapter exists.
        assertTrue(vault.mRecyclerView.getVisibility() != View.VISIBLE);

        // No done key is pressed: in entry mode the typed digits alone trigger the check, which
        // fails here.
        type(pin, "12345");
        // The snackbar is shown inside the PIN fragment's layout, so its views are looked up under
        // pin.activitySetPin.
        TextView message = pin.activitySetPin.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(app.getString(R.string.enter_wrong_passpin), message.getText().toString());
        TextView forgot = pin.activitySetPin.findViewById(com.google.android.material.R.id.snackbar_action);
        assertEquals(app.getString(R.string.forget_passpin), forgot.getText().toString());
        assertFalse(vault.isVerified);

        // The forgot action starts ResetActivity, which Robolectric only records.
        forgot.performClick();
        assertEquals(ResetActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        // The right PIN, again without done, verifies the vault and builds the grid's adapter.
        type(pin, "2580");
        idleFor(300);
        assertTrue(vault.isVerified);
        assertNotNull(vault.albumAdapter);
        assertEquals(View.GONE, vault.vault_frame.getVisibility());
        assertEquals(View.VISIBLE, vault.add.getVisibility());
    }

    @Test
    public void gridTapOpensTheViewerAndThePlayIconThePlayer() throws Exception {
        VaultFragment vault = unlockedVaultWithPhotoAndClip();
        // Items keep the order they were hidden in: the photo at 0 and the clip at 1.
        GalleryItem clip = vault.albumAdapter.getItem(1);

        holder(vault, 0).itemView.findViewById(R.id.imageView).performClick();
        Intent viewer = shadowOf(host).getNextStartedActivity();
        assertEquals(ImageViewerActivity.class.getName(), viewer.getComponent().getClassName());
        // The viewer is told which grid position was tapped.
        assertEquals(0, viewer.getIntExtra("position", -1));

        // Only the video row shows the play view. Tapping it opens the player with the clip's id.
        View play = holder(vault, 1).itemView.findViewById(R.id.playVideoView);
        assertEquals(View.VISIBLE, play.getVisibility());
        play.performClick();
        Intent player = shadowOf(host).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(clip.id, player.getLongExtra("imageItem", -1));
    }

    @Test
    public void viewerSharesPlaysRestoresAndDeletes() throws Exception {
        ImageViewerActivity viewer = viewerOnPhotoAndClip();
        GalleryDao dao = viewer.galleryDao;
        GalleryItem photo = viewer.items.get(0);
        GalleryItem clip = viewer.items.get(1);

        // Share wraps a send intent in a chooser. The stream must be a content URI, which
        // FileProvider builds from the roots cleared before each test.
        viewer.findViewById(R.id.llShare).performClick();
        Intent chooser = shadowOf(viewer).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", shared.getScheme());

        viewer.mViewPager.setCurrentItem(1, false);
        // The pager creates its page views only after a measure and layout pass, so the page
        // tagged myView1 can be found.
        layout(viewer.mViewPager);
        viewer.mViewPager.findViewWithTag("myView1").findViewById(R.id.playButton).performClick();
        assertEquals(clip.id, shadowOf(viewer).getNextStartedActivity().getLongExtra("imageItem", -1));

        // Deleting the shown clip, once confirmed, removes its row and its encrypted file. The
        // viewer then drops the clip from its list.
        viewer.findViewById(R.id.llDelete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        waitFor(() -> onWorkerQuietly(() -> dao.getItem(clip.id)) == null);
        assertFalse(new File(clip.vaultPath).exists());

        waitFor(() -> viewer.items.size() == 1);
        viewer.mViewPager.setCurrentItem(0, false);
        // Restore does not unhide in place: it starts the unlock service with the photo's id first
        // in the list.
        viewer.findViewById(R.id.llRestore).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent unlock = shadowOf(app).getNextStartedService();
        assertEquals("com.gallery.lock.secure.action.unlock", unlock.getAction());
        assertEquals(photo.id, ((List<?>) unlock.getSerializableExtra("com.gallery.lock.secure.extra.data")).get(0));
    }

    @Test
    public void viewerRestoresTheItemItShowedAndReportsAFailedShare() throws Exception {
        ImageViewerActivity viewer = viewerOnPhotoAndClip();
        GalleryDao dao = viewer.galleryDao;
        GalleryItem photo = viewer.items.get(0);
        GalleryItem clip = viewer.items.get(1);

        viewer.mViewPager.setCurrentItem(1, false);
        // With the encrypted file gone, the share fails: no progress dialog is left and an error
        // toast shows.
        new File(clip.vaultPath).delete();
        viewer.findViewById(R.id.llShare).performClick();
        assertNull(viewer.progressDialog);
        assertEquals(app.getString(R.string.error), ShadowToast.getTextOfLatestToast());

        List<Runnable> rowWork = new CopyOnWriteArrayList<>();
        // The viewer's executor is swapped for a list, so the restore's row work is held instead
        // of run.
        viewer.executor = rowWork::add;
        viewer.mViewPager.setCurrentItem(0, false);
        viewer.findViewById(R.id.llRestore).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> !rowWork.isEmpty());
        // The pager moves to the clip before the held work runs. The check below then shows the
        // work removes the row chosen when restore was confirmed, not the one on screen when it
        // runs.
        viewer.mViewPager.setCurrentItem(1, false);
        // Runs on the worker, since Room refuses queries on the main thread.
        onWorkerQuietly(() -> {
            rowWork.get(0).run();
            return null;
        });
        assertNull(onWorkerQuietly(() -> dao.getItem(photo.id)));
        assertNotNull(onWorkerQuietly(() -> dao.getItem(clip.id)));
    }

    @Test
    public void selectionBarSelectsAllSharesUnhidesAndDeletes() throws Exception {
        VaultFragment vault = unlockedVaultWithPhotoAndClip();
        GalleryItem photo = vault.albumAdapter.getItem(0);
        GalleryItem clip = vault.albumAdapter.getItem(1);

        // A long press starts the selection action mode with that item selected.
        holder(vault, 0).itemView.findViewById(R.id.imageView).performLongClick();
        assertNotNull(vault.actionMode);
        vault.actionMenu.performIdentifierAction(R.id.action_select_all, 0);
        assertEquals(2, vault.albumAdapter.getSelectedCount());
        vault.actionMenu.performIdentifierAction(R.id.action_share, 0);
        Intent[] started = new Intent[1];
        // Polled, because the chooser may start only after work off the main thread. The
        // assignment keeps the intent that ended the wait.
        waitFor(() -> (started[0] = shadowOf(host).getNextStartedActivity()) != null);
        Intent send = started[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        assertEquals(2, send.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());

        // A new long press starts a fresh selection holding only the photo, so unlock receives
        // exactly one id.
        holder(vault, 0).itemView.findViewById(R.id.imageView).performLongClick();
        vault.actionMenu.performIdentifierAction(R.id.action_unlock, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent unlock = shadowOf(app).getNextStartedService();
        assertEquals("com.gallery.lock.secure.action.unlock", unlock.getAction());
        List<?> ids = (List<?>) unlock.getSerializableExtra("com.gallery.lock.secure.extra.data");
        assertEquals(1, ids.size());
        assertEquals(photo.id, ids.get(0));

        holder(vault, 1).itemView.findViewById(R.id.imageView).performLongClick();
        // Deleting the selected clip removes it from the grid along with its encrypted file, and
        // ends the action mode.
        vault.actionMenu.performIdentifierAction(R.id.action_delete, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        waitFor(() -> vault.albumAdapter.getItemCount() == 1);
        assertEquals(photo.id, vault.albumAdapter.getItem(0).id);
        assertFalse(new File(clip.vaultPath).exists());
        assertNull(vault.actionMode);
    }

    @Test
    public void addButtonPicksVideosAndHandsThemToTheLockService() throws Exception {
        lockWithPin("2580");
        // The pickers read storage, so both permissions are granted first.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File movies = new File(Environment.getExternalStorageDirectory(), "Movies");
        movies.mkdirs();
        File clip = new File(movies, "clip.mp4");
        try (FileOutputStream out = new FileOutputStream(clip)) {
            out.write(1);
        }
        VaultFragment vault = startVault();
        type(pin(vault), "2580");
        idleFor(300);

        vault.add.performClick();
        ShadowActivity.IntentForResult toFolders = shadowOf(host).getNextStartedActivityForResult();
        // 103 is the request code the vault uses to start the folder picker.
        assertEquals(103, toFolders.requestCode);
        MultiPickerActivity folders = Robolectric.buildActivity(MultiPickerActivity.class, toFolders.intent).setup().get();
        // Folder scanning finishes asynchronously. The single expected folder is the Movies folder
        // made above.
        waitFor(() -> folders.folders.size() == 1);
        holder(folders.findViewById(R.id.recycler_view), 0).itemView.performClick();

        ShadowActivity.IntentForResult toFiles = shadowOf(folders).getNextStartedActivityForResult();
        PickerActivity files = Robolectric.buildActivity(PickerActivity.class, toFiles.intent).setup().get();
        holder(files.mRecyclerView, 0).itemView.performClick();
        assertEquals(View.VISIBLE, files.importButton.getVisibility());
        // Import finishes the file picker, with its selection as the result.
        files.importButton.performClick();
        assertTrue(files.isFinishing());

        // Robolectric does not pass results between separately built activities, so each result is
        // handed back by hand. The files go to the folder picker, then the folders go to the
        // vault, which starts the lock service.
        shadowOf(folders).receiveResult(toFiles.intent, Activity.RESULT_OK, shadowOf(files).getResultIntent());
        assertTrue(folders.isFinishing());
        shadowOf(host).receiveResult(toFolders.intent, Activity.RESULT_OK, shadowOf(folders).getResultIntent());
        Intent lock = shadowOf(app).getNextStartedService();
        assertEquals("com.gallery.lock.secure.action.lock", lock.getAction());
        // Type 2, the video type, with the picked file's absolute path.
        assertEquals(2, lock.getIntExtra("com.gallery.lock.secure.extra.type", -1));
        assertEquals(clip.getAbsolutePath(), lock.getStringArrayListExtra("com.gallery.lock.secure.extra.data").get(0));
    }

    @Test
    public void forgottenPinIsResetOnlyForTheStoredAccount() {
        lockWithPin("2580");
        shadowOf(app).grantPermissions(Manifest.permission.GET_ACCOUNTS);
        ShadowAccountManager accounts = shadowOf(AccountManager.get(app));
        accounts.addAuthenticator("com.google");
        // There are three accounts: the stored email, another address, and a name that differs
        // from the stored email.
        accounts.addAccount(new Account("me@example.com", "com.google"));
        accounts.addAccount(new Account("other@example.com", "com.google"));
        accounts.addAccount(new Account("Me", "com.google"));
        ResetActivity reset = Robolectric.buildActivity(ResetActivity.class).setup().get();

        // The done button opens the account chooser, whose result is then faked three times.
        reset.findViewById(R.id.button_done).performClick();
        Intent chooser = shadowOf(reset).getNextStartedActivity();
        // A different account is refused with a snackbar, and the lock stays in place.
        shadowOf(reset).receiveResult(chooser, Activity.RESULT_OK, account("other@example.com"));
        idle();
        TextView message = reset.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(app.getString(R.string.not_last_primary_email), message.getText().toString());
        assertTrue(prefs().getBoolean("prefsIsLockedModified", false));
        assertNull(shadowOf(reset).getNextStartedActivity());
        // An account whose name is not exactly the stored email is refused as well, and nothing is
        // started.
        shadowOf(reset).receiveResult(chooser, Activity.RESULT_OK, account("Me"));
        idle();
        assertTrue(prefs().getBoolean("prefsIsLockedModified", false));
        assertNull(shadowOf(reset).getNextStartedActivity());

        // Only the stored email clears both lock flags, opens ResetPassActivity and finishes the
        // reset screen.
        shadowOf(reset).receiveResult(chooser, Activity.RESULT_OK, account("me@example.com"));
        idle();
        // The default here is true, so this passes only if false is actually stored.
        assertFalse(prefs().getBoolean("prefsIsLockedModified", true));
        assertFalse(prefs().getBoolean("prefsIsPinLocked", true));
        assertEquals(ResetPassActivity.class.getName(), shadowOf(reset).getNextStartedActivity().getComponent().getClassName());
        assertTrue(reset.isFinishing());
    }

    @Test
    public void resetPassSetsANewPinAndReturnsToTheVault() {
        // Only the email is seeded and no PIN is stored, so the pad asks for a new PIN and its
        // confirmation.
        prefs().put("prefsPrimaryEmailId", "me@example.com");
        ResetPassActivity activity = Robolectric.buildActivity(ResetPassActivity.class).setup().get();
        PinFragment pin = (PinFragment) activity.getSupportFragmentManager().findFragmentByTag("pin");

        type(pin, "1111");
        done(pin);
        type(pin, "1111");
        done(pin);
        idleFor(300);

        assertEquals("1111", prefs().getString("prefsPinPassword", ""));
        assertTrue(prefs().getBoolean("prefsIsLockedModified", false));
        // Success returns to the start activity with the vault extra set.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(StartActivityFBsas.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("vault", false));
    }

    @Test
    public void enrolledFingerprintUnlocksTheVault() {
        lockWithPin("2580");
        // The fake sensor reports success as soon as authentication starts.
        enrolFinger((signal, listener) -> listener.onSuccess(1));

        VaultFragment vault = startVault();
        idleFor(300);

        assertTrue(vault.isVerified);
        assertNotNull(vault.albumAdapter);
        assertEquals(View.GONE, vault.vault_frame.getVisibility());
    }

    @Test
    public void typedPinStopsTheFingerprintSensor() {
        lockWithPin("2580");
        CancellationSignal[] listening = new CancellationSignal[1];
        // This sensor never answers. It keeps the cancellation signal so the test can see whether
        // the vault stops listening.
        enrolFinger((signal, listener) -> listening[0] = signal);

        VaultFragment vault = startVault();
        assertFalse(listening[0].isCanceled());
        type(pin(vault), "2580");
        idleFor(300);

        assertTrue(vault.isVerified);
        // Unlocking by PIN cancels the pending fingerprint request.
        assertTrue(listening[0].isCanceled());
    }

    @Test
    public void fileWithoutALocalPathIsNotLocked() {
        startVault();
        // A result whose URI belongs to another provider has no local file path, so no lock
        // service is started.
        host.onActivityResult(105, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://elsewhere/document/1")));
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void imageGridReportsEachSelectAndDeselect() {
        startVault();
        List<String> reports = new ArrayList<>();
        // A standalone adapter on a plain RecyclerView, with a listener that records every select
        // and deselect report.
        ImageAdapter adapter = new ImageAdapter(new WeakReference<>(host), new ImageAdapter.SelectionListener() {
            @Override
            public void onItemSelected(GalleryItem item) {
                reports.add("+" + item.fileName);
            }

            @Override
            public void onItemDeselected(GalleryItem item) {
                reports.add("-" + item.fileName);
            }
        });
        GalleryItem notes = new GalleryItem();
        notes.fileName = "notes.txt";
        // One item is enough to see both kinds of report.
        adapter.items = new ArrayList<>(Collections.singletonList(notes));
        adapter.selection = new ItemSelection();
        RecyclerView grid = new RecyclerView(host);
        grid.setLayoutManager(new LinearLayoutManager(host));
        grid.setAdapter(adapter);
        View image = holder(grid, 0).itemView.findViewById(R.id.imageView);

        // Outside selection mode, each long press toggles the item: the first selects it and the
        // second deselects it.
        image.performLongClick();
        image.performLongClick();
        // In selection mode, plain taps toggle the item as well.
        adapter.selectionMode = true;
        image.performClick();
        image.performClick();
        assertEquals(Arrays.asList("+notes.txt", "-notes.txt", "+notes.txt", "-notes.txt"), reports);
    }

    /** Enrols a finger: the sensor hands each authenticate call to the given action. */
    private static void enrolFinger(BiConsumer<CancellationSignal, AuthenticationListener> onAuthenticate) {
        // Turns on the fingerprint preference, then registers a fake module that reports hardware
        // present and a finger enrolled.
        prefs().put("prefsFingerPrintLock", true);
        Reprint.registerModule(new ReprintModule() {
            @Override
            public boolean isHardwarePresent() {
                return true;
            }

            @Override
            public boolean hasFingerprintRegistered() {
                return true;
            }

            @Override
            public void authenticate(CancellationSignal cancellationSignal, AuthenticationListener listener) {
                // Each authenticate call is handed to the test's action together with its signal
                // and listener.
                onAuthenticate.accept(cancellationSignal, listener);
            }

            @Override
            public int tag() {
                return 1;
            }
        });
    }

    @Test
    public void pickerOnAFolderThatIsGoneOpensEmpty() {
        File gone = new File(Environment.getExternalStorageDirectory(), "Gone");
        // The folder is never created, so its path points at nothing.
        Intent intent = new Intent(app, PickerActivity.class).putExtra("video", true)
                .putExtra("imageItem", new MultiPickerActivity.ImageItem("Gone", gone.getPath(), null));

        PickerActivity picker = Robolectric.buildActivity(PickerActivity.class, intent).setup().get();

        // A missing folder gives an empty list rather than a failure.
        assertEquals(0, picker.adapter.getItemCount());
    }

    private VaultFragment startVault() {
        // setup() runs create, start, resume and visible. The new Host replaces any earlier one in
        // the host field.
        host = Robolectric.buildActivity(Host.class).setup().get();
        idle();
        return (VaultFragment) host.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private VaultFragment unlockedVaultWithPhotoAndClip() throws Exception {
        lockWithPin("2580");
        VaultFragment vault = startVault();
        // Items are hidden before the PIN is typed, through the dao the fragment already holds.
        hide(vault.vaultRepository, "photo.jpg", 1, "photo bytes");
        hide(vault.vaultRepository, "clip.mp4", 2, "clip bytes");
        type(pin(vault), "2580");
        idleFor(300);
        // The grid loads asynchronously, so the test waits for both rows.
        waitFor(() -> vault.albumAdapter.getItemCount() == 2);
        return vault;
    }

    /** The viewer open on a hidden photo and a hidden clip, in that order. */
    private ImageViewerActivity viewerOnPhotoAndClip() throws Exception {
        ActivityController<ImageViewerActivity> controller = Robolectric.buildActivity(ImageViewerActivity.class,
                new Intent(app, ImageViewerActivity.class).putExtra("position", 0)).create();
        ImageViewerActivity viewer = controller.get();
        hide(viewer.galleryDao, "photo.jpg", 1, "photo bytes");
        hide(viewer.galleryDao, "clip.mp4", 2, "clip bytes");
        controller.start().resume().visible();
        waitFor(() -> viewer.items != null && viewer.items.size() == 2);
        return viewer;
    }

    private static PinFragment pin(VaultFragment vault) {
        // The PIN pad is a child fragment of the vault fragment, tagged pin.
        return (PinFragment) vault.getChildFragmentManager().findFragmentByTag("pin");
    }

    /** Taps the pad's digit keys: positions 0-8 are 1-9, 10 is 0. */
    private static void type(PinFragment pin, String digits) {
        for (char digit : digits.toCharArray()) {
            // Maps each digit to a pad position: '1' to '9' give 0 to 8, and '0' gives 10. For
            // example, 2580 taps positions 1, 4, 7 and 10.
            pin.onNumpadClick(digit == '0' ? 10 : digit - '1');
        }
        idle();
    }

    private static void done(PinFragment pin) {
        // Position 11 is the key the tests use to submit an entry.
        pin.onNumpadClick(11);
        idle();
    }

    private static RecyclerView.ViewHolder holder(VaultFragment vault, int position) {
        return holder(vault.mRecyclerView, position);
    }

    private static RecyclerView.ViewHolder holder(RecyclerView grid, int position) {
        // Lays the list out first: a RecyclerView creates view holders only during layout, so
        // without it the lookup returns null.
        layout(grid);
        return grid.findViewHolderForAdapterPosition(position);
    }

    private static void layout(View view) {
        // Forces an exact 480 by 800 px measure and layout instead of waiting for a frame to be
        // drawn.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
    }

    private static Intent account(String name) {
        // Builds the extras an account chooser returns: the picked name and the account type.
        return new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, name).putExtra(AccountManager.KEY_ACCOUNT_TYPE, "com.google");
    }

    private static void lockWithPin(String pin) {
        // Seeds the preferences a completed setup leaves: the modified flag, the lock switch, the
        // PIN, and the email the reset screen checks.
        prefs().put("prefsIsLockedModified", true);
        prefs().put("prefsIsPinLocked", true);
        prefs().put("prefsPinPassword", pin);
        prefs().put("prefsPrimaryEmailId", "me@example.com");
    }

    private static Prefs prefs() {
        return Prefs.getInstance();
    }

    /** Puts a file into the vault as the lock service leaves it: encrypted copy plus a row. */
    private void hide(GalleryDao dao, String name, int type, String content) throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM");
        dir.mkdirs();
        File plain = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(plain)) {
            out.write(content.getBytes("UTF-8"));
        }
        // The encrypted copy goes into app storage under a vault- prefix.
        File hidden = new File(app.getFilesDir(), "vault-" + name);
        CryptoUtils.encryptFile(plain, hidden);
        GalleryItem item = new GalleryItem();
        item.fileName = name;
        item.folderPath = dir.getPath();
        item.path = plain.getPath();
        item.vaultPath = hidden.getPath();
        item.dateAdded = System.currentTimeMillis();
        onWorkerQuietly(() -> {
            // The album lookup by type and the insert are Room calls, so they run on the worker.
            // The album id is set there before the row is added.
            item.albumId = dao.getAlbum(type).id;
            dao.addGalleryItem(item);
            return null;
        });
        // The plain file is deleted last, so no original is left behind, as with the lock service.
        plain.delete();
    }

    private static void idle() {
        // Runs only the work that is due now, without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void idleFor(long millis) {
        // Moves the clock forward, so delayed posts up to that time run too.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
