/*
 * Drives the status-saver screens under Robolectric against real files. Each test writes small
 * files with chosen modification times into the repository's status or saved folder, starts
 * MainActivity, then acts on its two tabs through their adapters, view holders, dialogs and
 * snackbars. Every UI step is followed by advancing the main looper, so posted work and snackbars
 * settle before assertions read fragment fields. The saved tab is a subclass of the recent tab, so
 * fragment lookups match the exact class.
 */
package com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.statussaver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.R;
import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.statussaver.data.model.ImageModel;
import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.statussaver.ui.imageslider.ImageSliderActivity;
import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.statussaver.ui.main.MainActivity;
import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.statussaver.ui.main.recentscreen.RecentPicsFragment;
import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.statussaver.ui.main.saved.SavedPicsFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ImageRepository;

@RunWith(RobolectricTestRunner.class)
public class StatusSaverTest {

    private ImageRepository folders;

    @Before
    public void setUp() {
        // only for the folder paths
        folders = new ImageRepository(RuntimeEnvironment.getApplication());
        // Material's SnackbarManager is a static singleton: a snackbar of an earlier test would
        // still count as showing and queue this test's one behind it.
        ReflectionHelpers.setStaticField(ReflectionHelpers.loadClass(getClass().getClassLoader(),
                "com.google.android.material.snackbar.SnackbarManager"), "snackbarManager", null);
    }

    /**
     * Creates the folder if needed and writes a four-byte file. The timestamp set afterwards is
     * what orders the tests' files: a larger value means newer.
     */
    private static File image(File dir, String name, long modified) throws IOException {
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        // This is set only after the stream is closed, because the write itself would otherwise
        // leave the write time as the modification time.
        file.setLastModified(modified);
        return file;
    }

    private static void idle() {
        // Advances the main looper clock by 100 ms. That runs everything posted up to then,
        // including short delays that a plain idle would leave queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static MainActivity start() {
        // setup() takes the activity through create, start, resume and visible, so the tabs and
        // their lists exist before idle lets posted loading finish.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    private static <T extends RecentPicsFragment> T tab(MainActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Uses exact class comparison, not instanceof. SavedPicsFragment is a
            // RecentPicsFragment, so a subtype test would return the saved tab when the recent one
            // is asked for.
            if (fragment.getClass() == type) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static View item(RecentPicsFragment fragment, int position) {
        return fragment.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String snackbarText(Activity activity) {
        // Idles first, so a snackbar shown by the preceding action is attached before its text
        // view is looked up by id.
        idle();
        return ((TextView) activity.findViewById(R.id.snackbar_text)).getText().toString();
    }

    @Test
    public void recentTabListsStatusImagesNewestFirst() throws Exception {
        // The modification times are 1000, 2000 and 3000 ms. The mp4 is newest but must not be
        // listed, so the expected order is new.png, then old.jpg.
        image(folders.statusFolder, "old.jpg", 1000);
        image(folders.statusFolder, "new.png", 2000);
        image(folders.statusFolder, "clip.mp4", 3000);

        MainActivity activity = start();

        assertEquals(2, activity.tabLayout.getTabCount());
        RecentPicsFragment recent = tab(activity, RecentPicsFragment.class);
        assertEquals(2, recent.adapter.getItemCount());
        assertTrue(recent.adapter.images.get(0).getPath().endsWith("new.png"));
        assertEquals(View.GONE, recent.noRecentImagesMsgTextView.getVisibility());
        // The saved folder starts with no files, so that tab's empty message shows.
        assertEquals(View.VISIBLE, tab(activity, SavedPicsFragment.class).noRecentImagesMsgTextView.getVisibility());
    }

    @Test
    public void longPressSavesCopyIntoSavedFolder() throws Exception {
        image(folders.statusFolder, "a.jpg", 1000);
        MainActivity activity = start();

        // A long press on the recent tab saves the image, and the copy keeps the same file name.
        item(tab(activity, RecentPicsFragment.class), 0).performLongClick();

        assertTrue(new File(folders.savedFolder, "a.jpg").exists());
        assertEquals(activity.getString(R.string.file_saved), snackbarText(activity));
        assertEquals(1, tab(activity, SavedPicsFragment.class).adapter.getItemCount());
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void eachSaveRedrawsTheRecentTabOnceAndItsToastSitsAQuarterDown() throws Exception {
        image(folders.statusFolder, "a.jpg", 1000);
        image(folders.statusFolder, "b.jpg", 2000);
        MainActivity activity = start();
        RecentPicsFragment recent = tab(activity, RecentPicsFragment.class);
        // The first save happens before the observer is attached, so only the second save is
        // counted.
        item(recent, 0).performLongClick();
        idle();
        int[] redraws = {0};
        recent.adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                redraws[0]++;
            }
        });

        // One redraw for the change report, one for the screen's own reload.
        item(recent, 1).performLongClick();
        assertEquals(2, redraws[0]);
        // The snackbar's text view sits two levels below the snackbar's own view, whose layout
        // params carry the margin.
        View toast = (View) activity.findViewById(R.id.snackbar_text).getParent().getParent();
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        // This uses integer division. For instance, a display 1600 px tall would need a top margin
        // of 400.
        assertEquals(height / 4, ((ViewGroup.MarginLayoutParams) toast.getLayoutParams()).topMargin);
    }

    @Test
    public void savedImageIsRemovedAfterConfirmation() throws Exception {
        File saved = image(folders.savedFolder, "b.jpg", 1000);
        MainActivity activity = start();
        // Jumps to the saved tab (page 1) without animation, so the idle below is enough for it to
        // settle.
        activity.viewPager.setCurrentItem(1, false);
        idle();
        SavedPicsFragment savedTab = tab(activity, SavedPicsFragment.class);
        assertEquals(1, savedTab.adapter.getItemCount());

        // The first long press is answered with the negative button, which must leave the file in
        // place. The second long press confirms the removal.
        item(savedTab, 0).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(saved.exists());

        item(savedTab, 0).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        assertFalse(saved.exists());
        assertEquals(activity.getString(R.string.file_removed_from_saved), snackbarText(activity));
        assertEquals(0, savedTab.adapter.getItemCount());
        assertEquals(View.VISIBLE, savedTab.noRecentImagesMsgTextView.getVisibility());
    }

    @Test
    public void sliderShowsTheImageItWasOpenedOn() throws Exception {
        File first = image(folders.statusFolder, "first.jpg", 1000);
        image(folders.statusFolder, "second.jpg", 2000);
        MainActivity activity = start();

        // Files are listed newest first, so position 1 is first.jpg, the older file.
        item(tab(activity, RecentPicsFragment.class), 1).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageSliderActivity.class.getName(), intent.getComponent().getClassName());

        // The slider is built from the captured intent, since Robolectric records started
        // activities without launching them.
        ImageSliderActivity slider = Robolectric.buildActivity(ImageSliderActivity.class, intent).setup().get();
        idle();
        ViewPager pager = slider.viewPager;
        assertEquals(1, pager.getCurrentItem());
        // instantiateItem gives the page fragment for position 1. Its imageData argument names the
        // file that page shows.
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, 1);
        ImageModel shown = page.getArguments().getParcelable("imageData");
        assertEquals(first.getPath(), shown.getPath());
    }
}
