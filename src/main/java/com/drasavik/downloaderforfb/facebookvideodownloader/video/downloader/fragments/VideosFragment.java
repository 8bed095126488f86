/*
 * Shows the stored video files from an activity-scoped MediaViewModel as a thumbnail grid, where a
 * tap plays a file and long presses select files for a contextual action mode offering details,
 * delete, share and rename. onCreate fetches the view model and observes its reload and
 * bottomIndex signals. onCreateView then builds the toolbar and grid and calls
 * checkStoragePermission, which either shows a permission panel or calls loadVideos. loadVideos
 * observes the video list, and setData keeps only files that still exist and installs a new
 * adapter. Selection lives in the adapter's set: every toggle notifies selectionListener, which
 * starts, updates or finishes the action mode, and ending the mode clears the set.
 */
package com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.fragments;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.collection.ArraySet;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.DownloadApp;
import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.Fb_help;
import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.PlayerActivity;
import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.R;
import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.model.SendItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.commons.io.FilenameUtils;

import unnamed.AndroidSupportInjection;
import unnamed.FileActions;
import unnamed.FileHelper;
import unnamed.MediaViewModel;
import unnamed.Logger;
import unnamed.OvershootItemAnimator;
import unnamed.PermissionHelper;
import unnamed.PermissionRequest;
import unnamed.ShareDialog;

public class VideosFragment extends Fragment
{


    @BindView(R.id.recycler) RecyclerView recycler;

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.empty_view) LinearLayout emptyView;
    @BindView(R.id.help) 
    LinearLayout help;
    public FileActions fileActions;
    String logTag  = VideosFragment.class.getSimpleName();
    @BindView(android.R.id.progress)
    ProgressBar progressBar;
    /**
     * Set in onCreateView. checkStoragePermission skips its panel while this is null, and setData
     * finds the start-download panel through it.
     */
    View rootView ;
    /**
     * Replaced by setData on each load. The span lookup, the selection listener and the action
     * mode callbacks all read whichever adapter is current.
     */
    VideoTypeAdapter adapter;
    public ViewModelProvider.Factory viewModelFactory ;
    /**
     * Raw list from the last non-empty videos result. loadVideos resets it to an empty list before
     * it observes again.
     */
    ArrayList<SendItem> items;
    /**
     * Holds the subset of items whose files exist, and is handed by reference to the adapter as
     * its item list.
     */
    List<Object> dataList;
    /**
     * Non-null only while the contextual mode is showing. onDestroyActionMode sets it back to
     * null.
     */
    private ActionMode actionMode;
    /**
     * Counts the files setData found on disk during its last pass.
     */
    private int visibleCount;
    MediaViewModel viewModel;
    private long lastTimestamp  = 0;
    public VideosFragment() {
        // Required empty public constructor
        this.dataList = new ArrayList<>();
        // dataList starts empty so that onCreateView can attach an adapter before any videos
        // arrive.
        this.visibleCount = 0;
    }


    /**
     * SelectionListener gets notified about changes in selected items. It usually happens on file
     * selction.
     */
    public interface SelectionListener {

        /**
         * Notify listener that the selection of a file has changed.
         *
         * @param file The file whose selection changed.
         */
        void onFileSelected(File file);
    }

    /**
     * Builds a new list on each call. Matching is exact and case-sensitive, so a file named
     * clip.MP4 yields "MP4", misses the list and is handed to FileHelper.openFile instead of the
     * player.
     */
    public static ArrayList<String> getSupportedExtensions() {
        ArrayList<String> exts = new ArrayList<>();
        exts.add("3gp");
        exts.add("mp4");
        exts.add("webm");
        exts.add("mkv");

        return exts;
    }


    private int calculateSpanCount() {
        final int portraitCols = 3;
        final int landscapeCols = 5;

        // Reads the orientation at call time from the application context. Landscape gives 5
        // columns and anything else gives 3; the span lookup also uses this as the full-row width.
        return DownloadApp.getAppContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                ? landscapeCols : portraitCols;
    }

    /**
     * With storage permission granted, this ensures a view model exists and loads videos.
     * Otherwise it shows the start-download panel, whose button asks for permission with request
     * code 1765. The panel needs rootView, so onCreateView calls this.
     */
    public void checkStoragePermission() {

        Logger.tag(logTag).debug("Show storage button pressed. Checking permission.");
        final String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (PermissionHelper.hasPermissions(getActivity(),  permissions)) {
            Logger.tag(logTag).debug("storage permission has already been granted. getting videos");
            // Reuses the instance fetched in onCreate and creates one only if none is set yet.
            if ( viewModel == null){
                viewModel = new ViewModelProvider(getActivity(), viewModelFactory).get(MediaViewModel.class);
            }
            loadVideos();
            return;
        }

        // Before the view exists there is nothing to toggle, so without permission the method then
        // does nothing.
        if (null != rootView) {
            progressBar.setVisibility(View.GONE);
            rootView.findViewById(R.id.recycler).setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);
            // Hides the progress bar, grid and empty view so the start-download panel is the only
            // content shown.
            rootView.findViewById(R.id.ll_start_download).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.button1).setClickable(true);
            rootView.findViewById(R.id.button1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Logger.tag(logTag).debug("onClick: permit button");
                    // The request is built anew on each click, so every tap asks again for both
                    // storage permissions.
                    PermissionRequest.Builder builder = new PermissionRequest.Builder(getActivity(),
                            1765, permissions);

                    builder.setTitle(R.string.rationale_storage).setMessage(R.string.title_settings_dialog)
                            .setNegativeButton(R.string.ok).setTheme(2131886338);

                    PermissionHelper.requestPermissions(builder.build());
                }
            });
        }
    }

    /**
     * Binds a flat list in which only SendItem entries are drawn as grid cells. It also owns the
     * selection set that the fragment's action mode reads and clears.
     */
    class VideoTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        List<Object> items;
        private Context context;
        /**
         * File equality compares path names, so two entries with the same path share a single
         * selection slot.
         */
        ArraySet<File> selectedFiles ;
        private LayoutInflater inflater;

        /**
         * Creates VideoTypeAdapter with given list items.
         *
         * @param items list of videos and headers.
         */
        VideoTypeAdapter(List<Object> items, Activity activity) {
            this.items = items;
            this.context = activity;
            selectedFiles = new ArraySet<>();
            inflater = LayoutInflater.from(context);
        }

        void clearSelection() {
            selectedFiles.clear();
            // Rebinds every row, so each check mark is hidden again by onBindViewHolder.
            notifyDataSetChanged();
        }

        ArraySet<File> getSelectedFiles() {
            return selectedFiles;
        }

        /**
         * To create viewholder for video row.
         *
         * @param parent   recyclerview.
         * @param viewType type is video in this case.
         * @return grid view holder for the video.
         */
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent,
                                                          final int viewType) {
            // The view type is ignored, so every row gets the same grid cell layout.
            View view = inflater.inflate(R.layout.item_grid, parent, false);
            return new GridViewHolder(view);
        }

        @Override
        public int getItemViewType(final int position) {
            // Returns 1 for a video and 0 for any other entry. The span lookup makes the same
            // distinction when sizing cells.
            if (items.get(position) instanceof SendItem) {
                return 1;
            }
            return 0;
        }

        /**
         * To populate view holder with video.
         *
         * @param viewHolder view holder.
         * @param position   position.
         */
        @Override
        @SuppressLint("CheckResult")
        public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, final int position) {
            if (viewHolder instanceof GridViewHolder) {
                // The File is built from the same path that the click handlers use, so the
                // contains check below matches their entries.
                String path  = ((SendItem) items.get(position)).getPath();
                File file = new File(path);
                final GridViewHolder gridViewHolder = (GridViewHolder) viewHolder;

                // Loads a 150 by 150 thumbnail straight from the file, showing the same video icon
                // while it loads and if it fails. DATA caches the source data on disk.
                Glide.with(context)
                        .load(file)
                        .override(150, 150)
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.ic_video_library_black_24dp)
                                .error(R.drawable.ic_video_library_black_24dp)
                        )
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .into(gridViewHolder.image);
                
                // The check mark is set on every bind because holders are recycled, and a reused
                // cell would otherwise keep a mark from its previous item.
                if (selectedFiles.contains(file)) {
                    gridViewHolder.check.setVisibility(View.VISIBLE);
                } else {
                    gridViewHolder.check.setVisibility(View.GONE);
                }
            }
        }

        /**
         * Returns number of items present.
         *
         * @return number of items.
         */
        @Override
        public int getItemCount() {
            // Counts the shared list, so it stays in step with whatever list setData handed in.
            return items.size();
        }


        /**
         * To represent video in the list.
         */
        class GridViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.image) ImageView image;
            @BindView(R.id.check) ImageView check;

            /**
             * Listeners are attached once per holder. Each reads the adapter position at click
             * time, so a recycled holder acts on the item it currently shows.
             */
            GridViewHolder(final View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                View.OnClickListener clickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = getAdapterPosition();
                        // -1 is RecyclerView.NO_POSITION, which means the holder is no longer tied
                        // to an item, for example during removal.
                        if (position == -1) {
                            return;
                        }

                        // Guards against a position past the end of the list if the list has
                        // shrunk since the last layout.
                        if (items.size() <= position) {
                            return;
                        }
                        
                        if (!(items.get(position) instanceof SendItem)) {
                            return;
                        }
                      File file = new File(((SendItem) items.get(position)).getPath());
                        // While any file is selected, a tap toggles selection instead of opening
                        // the file. Only with an empty selection does a tap play or open it.
                        if (selectedFiles.size() > 0) {
                            
                            if (selectedFiles.contains(file)) {
                                check.setVisibility(View.GONE);
                                selectedFiles.remove(file);
                                // The listener is called after the set changes, so the count it
                                // shows already includes this toggle.
                                selectionListener.onFileSelected(file);
                            } else {
                                check.setVisibility(View.VISIBLE);
                                selectedFiles.add(file);
                                selectionListener.onFileSelected(file);
                            }
                        }
                        else {
                                // FilenameUtils returns the text after the last dot, without the
                                // dot. For example, a.b.mp4 gives "mp4", which is in the list, so
                                // the file goes to PlayerActivity.
                                String ext = FilenameUtils.getExtension(file.getName());
                        Logger.tag("VideoTypeAdapter").debug("onClick: ext " + ext);
                                if (getSupportedExtensions().contains(ext)) {
                                    // If starting the player throws, the file is opened with
                                    // FileHelper instead.
                                    try {
                                    
                                        Logger.tag(logTag).debug("onClick: playing in app");
                                        Intent intent = new Intent(getActivity(), PlayerActivity.class);
                                        // PlayerActivity receives the absolute path under the
                                        // extra key "DATA".
                                        intent.putExtra("DATA", file.getAbsolutePath());
                                        startActivity(intent);
                                        
                                    } catch (Exception e) {
                                        Logger.tag("VideoTypeAdapter").debug("exception: on play " + e);
                                        FileHelper.openFile(file, context);
                                    }
                                } else {
                                    FileHelper.openFile(file, context);
                                }
                            }
                       
                    }
                };
                image.setClickable(true);
                image.setOnClickListener(clickListener);
                // A long press toggles selection even when nothing is selected, so it is the only
                // way into selection mode. Returning true consumes the press, so the tap listener
                // does not also fire.
                image.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        int position = getAdapterPosition();

                        // Stale or non-video positions are ignored, but the press is still
                        // consumed.
                        if (position == -1) {
                            return true;
                        }

                        if (!(items.get(position) instanceof SendItem)) {
                            return true;
                        }
                        File file = new File(((SendItem) items.get(position)).getPath());
                        if (selectedFiles.contains(file)) {
                            check.setVisibility(View.GONE);
                            selectedFiles.remove(file);
                            selectionListener.onFileSelected(file);
                        } else {
                            check.setVisibility(View.VISIBLE);
                            selectedFiles.add(file);
                            selectionListener.onFileSelected(file);
                        }
                        return true;
                    }
                });
            }
        }


    }


    /**
     * Synchronized on the fragment, so two observer deliveries cannot rebuild the grid at the same
     * time. Each run builds a fresh adapter, which drops any selection held by the old one.
     */
    private synchronized void setData(){
        
        // With no host activity there is no context for an adapter, so it shows the empty view and
        // returns.
        if (getActivity() == null) {
            progressBar.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            return;
        }
        // An empty result shows the empty view and leaves the previous adapter in place.
        if (items.size() <= 0) {
            progressBar.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            return;
        }
        
            recycler.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            rootView.findViewById(R.id.ll_start_download).setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);
            visibleCount = 0;
            // keep only items whose file still exists
            List<Object> itemTempList  = new CopyOnWriteArrayList<>();
            // For example, if 4 items arrive and one file has been deleted since indexing,
            // dataList and visibleCount both end at 3.
            for (int position = 0  ; position < items.size() ; position++)
            {
                SendItem item = items.get(position);
                File file = new File(item.getPath());
                if (file.exists()){
                    itemTempList.add(item);
                    visibleCount += 1;
                }
            }
            dataList = itemTempList;
            adapter = new VideoTypeAdapter(dataList, getActivity());
            recycler.setAdapter(adapter);
        
                recycler.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                rootView.findViewById(R.id.ll_start_download).setVisibility(View.GONE);
                emptyView.setVisibility(View.GONE);
                adapter = new VideoTypeAdapter(dataList, getActivity());
                recycler.setAdapter(adapter);
            recycler.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            rootView.findViewById(R.id.ll_start_download).setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);
            Logger.tag(logTag).debug("setData: 3 size " + dataList.size());
        
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before viewModelFactory is used on the next line.
        AndroidSupportInjection.inject(this);
        
        // Scoped to the host activity, so other components of the same activity that ask this
        // provider get the same MediaViewModel.
        viewModel = new ViewModelProvider(getActivity(), viewModelFactory).get(MediaViewModel.class);
        // A true value reloads the grid; false and null are ignored.
        viewModel.reload.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                if (aBoolean != null && aBoolean){
                   loadVideos();
                }
            }
        });
    
        viewModel.bottomIndex.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                // Any bottomIndex other than 3 finishes an open action mode, which also clears the
                // selection through onDestroyActionMode.
                if (integer != null  &&  integer.intValue() != 3){
                    Logger.tag(logTag).debug("onChanged: bottomIndex changeed from 3");
                    if (actionMode != null){
                        actionMode.finish();
                    }
                }
            }
        });
        // Publishes the current time; the permission check runs in onCreateView.
        viewModel.refreshTime.setValue(System.currentTimeMillis());
    
    }
    
    /**
     * Does nothing while the fragment has no activity. Each call registers a new observer with
     * this fragment as owner, so delivery stops when the fragment's lifecycle ends.
     */
    public void loadVideos(){
        Logger.tag(logTag).debug("inside init loader Videos " );
        if (getActivity() != null) {
        
            // Reset so that a stale list is not used if no result arrives.
            items = new ArrayList<>();
            if (lastTimestamp == 0) {
                // lastTimestamp starts at 0, so the first call observes the video list directly.
                viewModel.getVideos().observe(this, new Observer<ArrayList<SendItem>>() {
                    @Override
                    public void onChanged(@Nullable ArrayList<SendItem> videos) {
                    
                        // A null or empty result hides the progress bar and the grid and shows
                        // the empty view without calling setData.
                        if (null != videos && videos.size() > 0) {
                        
                            items = videos;
                            // setData runs on every non-empty delivery, so later updates to the
                            // list rebuild the grid.
                            setData();
                        } else {
                            progressBar.setVisibility(View.GONE);
                            recycler.setVisibility(View.GONE);
                            emptyView.setVisibility(View.VISIBLE);
                        }
                    }
                });
            } else {
                viewModel.refreshTime.observe(this, new Observer<Long>() {
                    @Override
                    public void onChanged(@Nullable Long aLong) {
                        if (aLong != null) {
                            if (lastTimestamp != aLong) {
                                lastTimestamp = aLong;
                                viewModel.getVideos().observe(VideosFragment.this, new Observer<ArrayList<SendItem>>() {
                                    @Override
                                    public void onChanged(@Nullable ArrayList<SendItem> videos) {
                                    
                                        if (null != videos && videos.size() > 0) {
                                            items = videos;
                                            setData();
                                        } else {
                                            progressBar.setVisibility(View.GONE);
                                            recycler.setVisibility(View.GONE);
                                            emptyView.setVisibility(View.VISIBLE);
                                        }
                                    }
                                });
                            }
                        }
                    }
                });
                viewModel.refreshTime.setValue(System.currentTimeMillis());
            }
        }
    }
    public void onActivityCreated(final Bundle bundle) {
        super.onActivityCreated(bundle);
        // Asking for an options menu makes the framework call onCreateOptionsMenu, which clears
        // it.
        setRetainInstance(true);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        // Removes every item already in the menu, so the toolbar shows no option items while this
        // fragment contributes a menu.
        menu.clear();
    }

    /**
     * SelectionListener gets notified about changes in selected items. It usually happens on file
     * selction.
     */
    private SelectionListener selectionListener = new SelectionListener() {
        @Override
        public void onFileSelected(File file) {
            // Runs after every toggle. The first selected file starts the action mode, and later
            // toggles update its title to the count, two spaces and title_selected, and its menu.
            // Dropping to zero files finishes the mode.
            if (adapter.getSelectedFiles().size() > 0) {
                if (actionMode == null) {
                    // Started on the activity with actionModeCallback, which inflates the menu and
                    // clears the selection when the mode ends.
                    actionMode = getActivity().startActionMode(actionModeCallback);
                }
                // For example, with two files selected the title reads "2", two spaces, then the
                // title_selected text.
                actionMode.setTitle(adapter.getSelectedFiles().size() + "  " + getString(R.string.title_selected));
                // Makes onPrepareActionMode run again, so detail and rename are shown or hidden
                // for the new count.
                actionMode.invalidate();
            } else {
                if (actionMode != null) {
                    // Finishing calls onDestroyActionMode, which sets actionMode to null and
                    // clears the adapter's set.
                    actionMode.finish();

                }
            }
        }

    };

    /**
     * Action menu callbacks for Contextual action bar. Offers details, delete, share and rename
     * for the selected video files.
     *
     */
    private ActionMode.Callback actionModeCallback = new ActionMode.Callback() {
        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem menuItem) {

            final int id = menuItem.getItemId();
            if (id == R.id.delete) {
              Logger.tag(logTag).debug("onActionItemClicked: delete " + adapter.getSelectedFiles().size());
                // A copy is passed because finishing the mode just after this clears the adapter's
                // set. A true result reloads the grid to drop the deleted files.
                fileActions.delete((AppCompatActivity) getActivity(),
                        new ArrayList<File>(adapter.getSelectedFiles()),
                        R.id.delete, new FileActions.ResultCallback() {
                            @Override
                            public void onResult(boolean status) {
                                if (status) {
                                    loadVideos();
                                }
                            }
                        });
                if (actionMode != null) {
                    actionMode.finish();
                }
                return true;
            } else if (id == R.id.share) {
                // Shares a copy of the selection for the same reason, since the mode is finished
                // straight afterwards.
                new ShareDialog(getActivity(), new ArrayList<>(adapter.getSelectedFiles())).show();
                if (actionMode != null) {
                    actionMode.finish();
                }
            } else if (id == R.id.rename) {
                final ArrayList<File> selectedFiles = new ArrayList<>(adapter.getSelectedFiles());
                // Rename acts only on a single file. With more than one selected,
                // onPrepareActionMode has already hidden the item.
                if (selectedFiles.size() == 1){
                    fileActions.rename(getActivity(), selectedFiles.get(0), new FileActions.ResultCallback() {
                        @Override
                        public void onResult(boolean status) {
                            if (status){
                                loadVideos();
                            }
                        }
                    });
                }
                if (actionMode != null) {
                    actionMode.finish();
                }
            } else if (id == R.id.detail) {
                // Details are shown only for a non-empty selection.
                if (adapter.getSelectedFiles().size() > 0) {
                    fileActions.showDetails((AppCompatActivity) getActivity(), recycler,
                            new ArrayList<File>(adapter.getSelectedFiles()));

                }
                if (null != actionMode) {
                    actionMode.finish();
                }
                return true;
            }

            return false;
        }

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            mode.getMenuInflater().inflate(R.menu.main_menu_action_mode, menu);

            return true;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Runs however the mode ends, whether by finish, the back key or the close button, so
            // selection and check marks are always reset together.
            actionMode = null;
            adapter.clearSelection();
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // More than one file hides detail and rename; zero or one shows them. For example,
            // selecting a third file keeps both hidden.
            if (adapter.getSelectedFiles().size() > 1) {
                menu.findItem(R.id.detail).setVisible(false);
                menu.findItem(R.id.rename).setVisible(false);
            } else {
                menu.findItem(R.id.detail).setVisible(true);
                menu.findItem(R.id.rename).setVisible(true);
            }
            return true;
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Logger.tag(logTag).debug("onAttach: ");
    }

    /**
     * Binding must come before every view access below, and the permission check runs last because
     * it needs rootView and the bound views.
     */
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup,
                             Bundle bundle) {
        rootView = layoutInflater.inflate(R.layout.videos_fragment, viewGroup, false);
        ButterKnife.bind(this, rootView);
        rootView.findViewById(R.id.header).setBackground(getResources().getDrawable(2131099702));
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);

        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();

        if (null != actionBar) {
            actionBar.setDisplayShowTitleEnabled(true);
            // The title is the title_storage string with a leading space.
            actionBar.setTitle(" " + getResources().getString(R.string.title_storage));
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayUseLogoEnabled(false);
            actionBar.setDisplayShowCustomEnabled(false);
        }

       recycler.setItemAnimator(new OvershootItemAnimator(new OvershootInterpolator(1f)));
        
        GridLayoutManager manager = new GridLayoutManager(getActivity(), calculateSpanCount());
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            // adjust colum count for headers
            @Override
            public int getSpanSize(final int position) {
                // A video takes one column, and anything else fills a whole row. For example, in
                // portrait a non-video entry spans all 3 columns.
                if (adapter.items.size() > position) {
                    if (adapter.items.get(position) instanceof SendItem) {
                        return 1;
                    }
                }
                return calculateSpanCount();
            }
        });
        recycler.setLayoutManager(manager);

          // Attached to the empty dataList so the grid has an adapter before data arrives. setData
          // later swaps in a new one.
          adapter = new VideoTypeAdapter(dataList, getActivity());
        recycler.setAdapter(adapter);
        // The progress bar stays visible until setData, an empty result or the permission panel
        // hides it.
        progressBar.setVisibility(View.VISIBLE);
        help.setClickable(true);
        help.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              
                // Opens the Fb_help screen.
                startActivity(new Intent(getActivity(), Fb_help.class));
            }
        });
        checkStoragePermission();
        return rootView;
    }
}
