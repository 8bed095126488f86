/*
 * Shows the files of one folder as a grid of thumbnails and lets the user pick several, returning
 * their absolute paths to the caller. onCreate reads the folder from the "imageItem" extra, lists
 * it with a filter chosen by the "video" flag, sorts it newest first and hands the array to
 * SelectImageAdapter. Tapping a tile starts a support action mode, and the adapter's
 * ItemSelection, keyed by grid position, is the state that the action-mode menu, the title counter
 * and the import button all read. The import button puts the selected paths in the result intent
 * and finishes.
 */
package com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.vault.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.drasavik.downloaderforfb.facebookvideodownloader.R;
import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.vault.view.AutoFitRecyclerView;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import unnamed.ImageOptions;
import unnamed.ItemSelection;
import unnamed.ImageLoader;
import unnamed.Preloader;
import unnamed.ImageRequest;
import unnamed.ImageFileFilter;
import unnamed.Logger;
import unnamed.SuggestionFileFilter;
import unnamed.ScrollPreloader;
import unnamed.FixedSizeProvider;
import unnamed.BaseRecyclerAdapter;
import unnamed.ActivityInjector;

@SuppressWarnings("rawtypes")
public class PickerActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.recycler_view)
    public AutoFitRecyclerView mRecyclerView;
    @BindView(R.id.button)
    public FloatingActionButton importButton;
    /**
     * Stays null when no "imageItem" extra arrives, which is why the action-mode callbacks and
     * clearSelection check it before use.
     */
    public SelectImageAdapter adapter;
    /**
     * Sorted in place by sortByNewest, so it holds the same order as the adapter's array and
     * PreloadProvider can index it by adapter position.
     */
    public File[] files;
    public ActionMode actionMode = null;
    /**
     * Kept from onCreateActionMode so updateSelectAllTitle can retitle the select-all item after
     * single taps.
     */
    public Menu menu = null;
    /**
     * Tracks which title the select-all menu item shows; this is separate from the adapter's own
     * selectAll field.
     */
    public boolean selectAll = false;
    /**
     * Drives the selection toolbar: its menu offers select all or deselect all, and closing it in
     * any way clears the whole selection.
     */
    public final ActionMode.Callback actionModeCallback = new ActionMode.Callback() {

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            int itemId = item.getItemId();
            if (itemId == R.id.action_select_all) {
                if (adapter != null) {

                    if (!selectAll) {
                        // Marks every position from 0 to getItemCount() - 1; notifyDataSetChanged
                        // is needed because check marks and insets are only drawn in
                        // onBindViewHolder.
                        adapter.selection.selectAll(adapter.getItemCount());
                        item.setTitle(getString(R.string.deselect_all));
                        setActionTitle(adapter.selection.getSelectedCount() + " Selected");
                        selectAll = true;
                        adapter.notifyDataSetChanged();
                    } else {
                        // After clearAll the title reads "0 Selected" while the action mode stays
                        // open.
                        adapter.selection.clearAll();
                        setActionTitle(adapter.selection.getSelectedCount() + " Selected");
                        item.setTitle(getString(R.string.select_all));
                        selectAll = false;
                        adapter.notifyDataSetChanged();
                    }
                }
                return true;
            }
            return false;
        }

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu createdMenu) {
            // Storing the inflated menu lets tile taps change the select-all title later.
            mode.getMenuInflater().inflate(R.menu.selection_menu, createdMenu);
            menu = createdMenu;
            return true;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Runs when the mode is closed by its back arrow or by finish(), so the selection, the
            // tile marks and the import button are reset together.
            clearSelection();
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu preparedMenu) {
            // Returning false tells the framework the menu was not changed.
            return false;
        }

    };

    /**
     * Landscape gives 5 columns and any other orientation 3.
     */
    public final int getSpanCount() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return 5;
        } else {
            return 3;
        }
    }

    /**
     * Nulling the field lets the next startSelection open a fresh action mode.
     */
    public void finishActionMode() {
        if (actionMode != null) {
            actionMode.finish();
            actionMode = null;
        }
    }

    /**
     * Called on a tile tap while the adapter is not yet in selection state; it flips
     * adapter.selectAll to true, shows the import button and opens the action mode. The title
     * starts at "1 Selected" because the tap that triggered it selects that tile right after this
     * returns.
     */
    public void startSelection() {

        if (adapter.getItemCount() > 0) {
            adapter.selectAll = !adapter.selectAll;
            if (actionMode != null) {
                actionMode.finish();
                actionMode = null;

            } else {

                importButton.setVisibility(View.VISIBLE);
                actionMode = startSupportActionMode(actionModeCallback);
                setActionTitle("1 Selected");


            }
        }
    }

    /**
     * Puts the adapter back in browsing state, so the next tile tap opens the action mode again.
     */
    public void clearSelection() {
        if (adapter != null) {
            adapter.selectAll = false;
            finishActionMode();
            adapter.selection.clearAll();
            adapter.notifyDataSetChanged();
            importButton.setVisibility(View.GONE);
            Logger.tag(logTag).debug("updateView: View updated");

        }
    }

    public void setActionTitle(String title) {
        if (actionMode != null) {
            actionMode.setTitle(title);

        }
    }


    @Override
    public void onBackPressed() {


        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button:
                // With no selection the user gets a toast and the screen stays open.
                if (adapter.getSelectedPaths() == null || adapter.getSelectedPaths().size() == 0) {
                    Toast.makeText(this, R.string.select_atleast_one, Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent();
                    // The cast holds because getSelectedPaths always builds an ArrayList.
                    intent.putStringArrayListExtra("selectedImages", (ArrayList<String>) adapter.getSelectedPaths());
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picker);
        ButterKnife.bind(this);
        setupToolbar(mToolbar);


        setDefaultStatusBar(this);


        ActivityInjector.inject(this);

        // Describes the folder to show; without it the adapter is never created and the grid stays
        // empty.
        MultiPickerActivity.ImageItem imageItem = getIntent().getParcelableExtra("imageItem");

        boolean isVideo = getIntent().getBooleanExtra("video", false);

        if (imageItem != null) {

            setToolbarTitle(true, imageItem.name);
            if (isVideo) {
                // The "video" flag picks SuggestionFileFilter; otherwise ImageFileFilter is used.
                files = new File(imageItem.path).listFiles(new SuggestionFileFilter());

            } else {
                files = new File(imageItem.path).listFiles(new ImageFileFilter());

            }
            // A folder that is gone or unreadable lists nothing.
            if (files == null) {
                files = new File[0];
            }
            // Preloads use the same 150 by 150 size that onBindViewHolder requests.
            FixedSizeProvider<File> prioritySizeProvider = new FixedSizeProvider<>(150, 150);
            PreloadProvider modelProvider = new PreloadProvider();
            ScrollPreloader<File> preloader = new ScrollPreloader<>(ImageLoader.with(this), modelProvider, prioritySizeProvider, 10);
            mRecyclerView.addOnScrollListener(preloader);
            mRecyclerView.setNumColumns(getSpanCount());
            // sortByNewest also reorders files itself, so PreloadProvider and the adapter agree on
            // positions.
            adapter = new SelectImageAdapter(this, sortByNewest(files));
            mRecyclerView.setAdapter(adapter);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {


        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // The toolbar's up arrow acts like the back key.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    // Sorts the files by last-modified time, newest first.
    public final File[] sortByNewest(File[] items) {

        // Arrays.asList is backed by items, so the sort below also reorders the caller's array;
        // the returned array is a copy in the same order.
        List<File> musicFiles = Arrays.asList(items);


        Collections.sort(musicFiles, new Comparator<File>() {


            @Override
            public int compare(File o1, File o2) {
                // With k = 200 and j = 100, o1 is newer and -1 puts it first; equal times keep
                // their relative order because Collections.sort is stable.
                long k = o1.lastModified();
                long j = o2.lastModified();

                if (k > j) {
                    return -1;
                } else if (k == j) {
                    return 0;
                } else if (k < j) {
                    return 1;
                }


                return 0;

            }

        });

        return musicFiles.toArray(new File[musicFiles.size()]);
    }

    /**
     * Called after each tile tap with whether every file is selected; it only acts once the action
     * mode menu exists.
     */
    public void updateSelectAllTitle(boolean b){
        if (menu != null) {
            MenuItem item = menu.findItem(R.id.action_select_all);
            if (b) {
                item.setTitle(getString(R.string.deselect_all));
                selectAll = true;
            } else {
                item.setTitle(getString(R.string.select_all));
                selectAll = false;
            }
        }

    }

    // Supplies the files whose thumbnails are loaded ahead while scrolling.
    public class PreloadProvider implements Preloader.ModelProvider {


        @Override
        public List<File> getPreloadItems(int position) {
            // position is an adapter position, valid here because files shares the adapter's
            // sorted order.
            File item = files[position];
            if (!item.exists()) {
                // A file deleted since listing gets no preload request.
                return Collections.emptyList();
            }

            return Collections.singletonList(item);
        }

        @Override
        public ImageRequest<?> getPreloadRequestBuilder(Object item) {
            // Same size as the bound thumbnails.
            return ImageLoader.with(PickerActivity.this).load((File) item).override(150, 150);
        }
    }

    public class SelectImageAdapter extends BaseRecyclerAdapter {
        public LayoutInflater inflater;
        /**
         * Holds selected adapter positions, not files, so a key stays meaningful only while the
         * array order is unchanged.
         */
        public ItemSelection selection;
        public File[] files;
        /**
         * False until the first tap starts the action mode; the tile click listener reads this
         * field, not the activity's.
         */
        public boolean selectAll = false;
        public WeakReference<PickerActivity> activityRef;

        public File getFile(int i) {
            if (files != null) {
                return files[i];
            } else {
                return null;
            }
        }

        public SelectImageAdapter(PickerActivity context, File[] data) {

            // The adapter reaches the activity only through this reference for selection
            // callbacks.
            this.activityRef = new WeakReference<>(context);
            this.files = data;
            inflater =  LayoutInflater.from(activityRef.get());
            selection = new ItemSelection();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {


            return new SelectImageViewHolder(inflater.inflate(R.layout.gallery_picker_item, parent, false));
        }

        public List<String> getSelectedPaths() {
            List<String> paths = new ArrayList<>();
            // Each key is a position cast back to int to look up its file, so paths follow the
            // set's iteration order.
            ArrayList<Long> keys = new ArrayList<>(selection.getSelectedIds());
            for (long key : keys) {
                File file = getFile((int) key);
                paths.add(file.getAbsolutePath());
            }
            return paths;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
            SelectImageViewHolder holder = (SelectImageViewHolder) holder1;
            File file = getFile(position);
            // Missing files leave the holder unbound, keeping whatever it showed before.
            if (file != null && file.exists()) {
                ImageLoader.with(PickerActivity.this)
                        .load(file)
                        .thumbnail(0.1f)
                        .override(150, 150)
                        .apply(ImageOptions.placeholderOf(R.drawable.palceholder).build())
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .into(holder.image);

                // Selected items show the check mark and are inset.
                if (selection.isSelected(position)) {
                    holder.selectView.setVisibility(View.VISIBLE);
                    // A 30 pixel inset on every side shrinks the selected thumbnail inside its
                    // tile.
                    holder.image.setPadding(30, 30, 30, 30);
                } else {
                    holder.selectView.setVisibility(View.GONE);
                    holder.image.setPadding(0, 0, 0, 0);
                }
            }
        }

        @Override
        public int getItemCount() {

            // A null array counts as an empty grid.
            return files != null ? files.length : 0;
        }

        public class SelectImageViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.image)
            public ImageView image;
            @BindView(R.id.select)
            public ImageView selectView;
            @BindView(R.id.base)
            public RelativeLayout base;

            public SelectImageViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // A negative position means the holder is no longer tied to an item, so
                        // the tap is ignored.
                        int pos = getAdapterPosition();
                        if (pos < 0) {
                            return;
                        }
                        // Only the first tap in browsing state opens the action mode; later taps
                        // just toggle.
                        if (!selectAll) {
                            activityRef.get().startSelection();
                        }


                        // Toggles this tile and updates its view directly instead of rebinding it.
                        if (selection.isSelected(pos)) {
                            selection.setSelected(pos, false);
                            selectView.setVisibility(View.GONE);
                            image.setPadding(0, 0, 0, 0);

                        } else {
                            selection.setSelected(pos, true);
                            selectView.setVisibility(View.VISIBLE);
                            image.setPadding(30, 30, 30, 30);
                        }

                        activityRef.get().setActionTitle(selection.getSelectedCount() + " Selected");
                        // With 3 files and all 3 selected, the flag is true and the menu item
                        // switches to deselect all.
                        activityRef.get().updateSelectAllTitle(selection.getSelectedCount()==files.length);


                    }
                });

            }
        }

    }
}
