/*
 * Robolectric tests of VideosFragment hosted in a bare AppCompatActivity, run over files that
 * PlayerTest.video creates in DownloadApp's download folder after PlayerTest.setUpMedia runs
 * before each test. The fragment loads its list off the main thread, so each test polls the
 * adapter's item count with waitUntil before touching rows. `cell` forces a measure and layout
 * pass so the RecyclerView has bound view holders to click. The tests cover sorting and opening,
 * files vanishing during a load, the permission panel, multi-select delete and the help row.
 */
package com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader;

import static com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.PlayerTest.video;
import static com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.PlayerTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ActionMode;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.fragments.VideosFragment;

import java.io.File;
import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.MediaViewModel;

@RunWith(RobolectricTestRunner.class)
public class VideosTest {

    @Before
    public void setUp() throws Exception {
        PlayerTest.setUpMedia();
    }

    private static VideosFragment show(AppCompatActivity activity) {
        VideosFragment fragment = new VideosFragment();
        // commitNow attaches the fragment synchronously, so getView() is non-null as soon as this
        // returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    private static void grantStorage() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static View cell(RecyclerView recycler, int position) {
        // Without an explicit measure and layout the RecyclerView binds no holders, and
        // findViewHolderForAdapterPosition returns null, making the lookup below throw.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 1920);
        return recycler.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.image);
    }

    @Test
    public void listsDownloadedVideosAndPlaysOnTap() throws Exception {
        grantStorage();
        File folder = DownloadApp.getDownloadFolder();
        File clip = video(folder, "clip.mp4", 2000);
        // The list is newest first: the file made with 2000 is expected at position 0 and the one
        // with 1000 at position 1.
        File other = video(folder, "old.avi", 1000);
        video(folder, "notes.txt", 3000);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        VideosFragment fragment = show(activity);
        RecyclerView recycler = fragment.getView().findViewById(R.id.recycler);
        // Only two items are expected, because the .txt file is not listed.
        waitUntil(() -> recycler.getAdapter().getItemCount() == 2);

        // Newest first; mp4/3gp/webm/mkv play in the app's player under "DATA".
        cell(recycler, 0).performClick();
        Intent played = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), played.getComponent().getClassName());
        assertEquals(clip.getAbsolutePath(), played.getStringExtra("DATA"));

        // Other videos go to another app.
        cell(recycler, 1).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The view intent's data ends in the file name, which ties it to the .avi file.
        assertEquals(other.getName(), view.getData().getLastPathSegment());
    }

    @Test
    public void missingFilesAreLeftOut() throws Exception {
        grantStorage();
        File folder = DownloadApp.getDownloadFolder();
        video(folder, "kept.mp4", 2000);
        File gone = video(folder, "gone.mp4", 1000);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        VideosFragment fragment = show(activity);
        RecyclerView recycler = fragment.getView().findViewById(R.id.recycler);
        waitUntil(() -> recycler.getAdapter().getItemCount() == 2);

        // The list is read on the executor; the file goes before the main thread receives it.
        fragment.loadVideos();
        Thread.sleep(500);
        gone.delete();
        waitUntil(() -> recycler.getAdapter().getItemCount() == 1);
    }

    @Test
    public void withoutStoragePermissionTheStartPanelAsksForItAndReloadsOnTheGrant() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        VideosFragment fragment = show(activity);
        View panel = fragment.getView().findViewById(R.id.ll_start_download);
        // Without storage permission the start panel is shown.
        assertEquals(View.VISIBLE, panel.getVisibility());

        fragment.getView().findViewById(R.id.button1).performClick();
        // The panel's button requests permission under code 1765.
        assertEquals(1765, shadowOf(activity).getLastRequestedPermission().requestCode);

        // On the grant the hub sets reload on the activity's MediaViewModel: the grid comes back.
        grantStorage();
        video(DownloadApp.getDownloadFolder(), "clip.mp4", 2000);
        // Using the same activity and factory returns the ViewModel instance the fragment
        // observes, so setting reload triggers a new load.
        new ViewModelProvider(activity, fragment.viewModelFactory).get(MediaViewModel.class).reload.setValue(true);
        RecyclerView recycler = fragment.getView().findViewById(R.id.recycler);
        waitUntil(() -> recycler.getAdapter() != null && recycler.getAdapter().getItemCount() == 1);
        // Once videos load, the start panel is hidden.
        assertEquals(View.GONE, panel.getVisibility());
    }

    @Test
    public void longPressSelectsAndDeleteRemovesTheFile() throws Exception {
        grantStorage();
        File folder = DownloadApp.getDownloadFolder();
        File clip = video(folder, "clip.mp4", 2000);
        video(folder, "keep.mp4", 1000);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        VideosFragment fragment = show(activity);
        RecyclerView recycler = fragment.getView().findViewById(R.id.recycler);
        waitUntil(() -> recycler.getAdapter().getItemCount() == 2);

        cell(recycler, 0).performLongClick();
        // actionMode is private and read by reflection, so renaming that field breaks this test.
        Field modeField = VideosFragment.class.getDeclaredField("actionMode");
        modeField.setAccessible(true);
        ActionMode mode = (ActionMode) modeField.get(fragment);
        // The title has two spaces between the count and the word.
        assertEquals("1  selected", mode.getTitle().toString());

        // performIdentifierAction returns true only when the delete item was handled.
        assertTrue(mode.getMenu().performIdentifierAction(R.id.delete, 0));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the posted delete, so the file is already gone when it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(clip.exists());
        waitUntil(() -> recycler.getAdapter().getItemCount() == 1);

        // Deleting the last video leaves the empty view alone on screen.
        cell(recycler, 0).performLongClick();
        // The field is read again because the second long press creates a new action mode.
        assertTrue(((ActionMode) modeField.get(fragment)).getMenu().performIdentifierAction(R.id.delete, 0));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        View empty = fragment.getView().findViewById(R.id.empty_view);
        waitUntil(() -> empty.getVisibility() == View.VISIBLE);
        // With no videos left, the list is hidden and only the empty view shows.
        assertEquals(View.GONE, recycler.getVisibility());
    }

    @Test
    public void helpRowOpensHelp() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        VideosFragment fragment = show(activity);
        fragment.getView().findViewById(R.id.help).performClick();
        assertEquals(Fb_help.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
