/*
 * Shows a PIN-protected vault of encrypted gallery items and handles selecting, sharing, unlocking
 * and deleting them. onActivityCreated reads whether lock setup is done, removes every child
 * fragment and calls configureViewModel, which shows either the setup panel, a PinFragment for
 * verification, or the item grid. The grid is fed by the view model's locked-files LiveData
 * through AlbumAdapter, and selections in it drive an action mode whose commands run file work on
 * the injected executor or hand item ids to VaultIntentService. The view model's connectionState
 * sets isConnecting and a shimmer overlay while the service works, and a "COMPLETE" message
 * rebuilds the screen.
 */
package com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.vault.fragment;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Patterns;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.R;
import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.DownloadApp;
import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.PlayerActivity;
import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.vault.VaultIntentService;
import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.vault.activity.MultiPickerActivity;
import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.vault.activity.PinFragment;
import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.vault.adapter.AlbumAdapter;
import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.vault.view.AutoFitRecyclerView;

import dagger.android.DispatchingAndroidInjector;

import io.supercharge.shimmerlayout.ShimmerLayout;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import javax.inject.Inject;

import unnamed.AlbumGroup;
import unnamed.AndroidInjectorHost;
import unnamed.AndroidSupportInjection;
import unnamed.BaseFragment;
import unnamed.CryptoUtils;
import unnamed.GalleryDao;
import unnamed.GalleryItem;
import unnamed.Logger;
import unnamed.MimeUtils;
import unnamed.OvershootItemAnimator;
import unnamed.PermissionUtils;
import unnamed.Prefs;
import unnamed.RecyclerScrollListener;
import unnamed.VaultFiles;
import unnamed.VaultViewModel;

/**
 * Owns the vault screen. It is its own click listener for the setup and add buttons, receives play
 * and selection callbacks from AlbumAdapter, and hands out the Dagger injector for its child
 * fragments.
 */
public class VaultFragment extends BaseFragment implements View.OnClickListener, AlbumAdapter.OnItemSelectionListener,  AndroidInjectorHost {
    /**
     * Activity-scoped view model, fetched from the same activity-owned provider in onCreateView
     * and in setupViewModel, so both calls get one shared instance.
     */
    public VaultViewModel vaultViewModel;

    /**
     * Button on the setup panel; a click routes through onClick to open a PinFragment in setup
     * mode.
     */
    @BindView(R.id.start)
    public  MaterialButton start;

    /**
     * Floating add button. Its listener is set in onCreateView and set again in showLockedFiles;
     * clicks lead to the email check, the permission check and then the picker.
     */
    @BindView(R.id.add_fab)
    public  FloatingActionButton add;

    /**
     * Panel shown only while lock setup has not been done.
     */
    @BindView(R.id.setup)
    public  RelativeLayout setup;

    /**
     * Container for the PinFragment child; it is visible while a PIN screen is shown and hidden
     * once the grid or the empty view takes over.
     */
    @BindView(R.id.vault_frame)
    public  FrameLayout vault_frame;

    @BindView(R.id.ad_container)
    public  RelativeLayout adContainer;

    /**
     * Grid of vault items. Its column count comes from getSpanCount each time showLockedFiles
     * runs.
     */
    @BindView(R.id.mRecyclerView)
    public  AutoFitRecyclerView mRecyclerView;

     /**
      * Last PinFragment created here. The start button reuses it if it is not null, but always
      * gives it a fresh setup listener.
      */
     public PinFragment pinFragment;
    /**
     * Inflated root view, kept so checkEmail can find its snackbar anchor inside it.
     */
    public View rootView;

    @BindView(R.id.emptyimage)
    public  ImageView emptyImage;

    @BindView(R.id.emptytext)
    public  TextView emptyText;

    /**
     * Group holding the empty-state image and text, shown when the vault has no items.
     */
    @BindView(R.id.empty)
    public  LinearLayout empty;

    /**
     * Text inside the shimmer overlay, set from connection messages or from a fixed string when
     * the service is already running.
     */
    @BindView(R.id.message)
    public AppCompatTextView message;
    /**
     * Overlay shown while isConnecting is true; it is hidden when a "COMPLETE" message arrives.
     */
    @BindView(R.id.shimmer)
    public ShimmerLayout shimmer;

     /**
      * Created anew on every showLockedFiles call and null before the first one, which is why the
      * selection callbacks check it for null.
      */
     public AlbumAdapter albumAdapter;
     /**
      * The injected fields are filled by AndroidSupportInjection.inject(this) in setupViewModel.
      */
     @Inject
     public DispatchingAndroidInjector<Fragment> androidInjector;
     @Inject
     public ViewModelProvider.Factory viewModelFactory;
     @Inject
     public GalleryDao  vaultRepository;
     /**
      * Runs decryption for sharing and the database and file deletes, keeping that work off the UI
      * thread.
      */
     @Inject
     public Executor executor;
    /**
     * Non-null only while the selection action mode is shown; finishActionMode sets it back to
     * null so a new selection can start a new mode.
     */
    public ActionMode actionMode = null;
    /**
     * Menu of the current action mode, kept so the item callbacks can change the select-all icon
     * outside onPrepareActionMode.
     */
    public Menu actionMenu = null;

    /**
     * Drives the contextual bar shown while items are selected: select all or none, share, unlock
     * and delete.
     */
    public final ActionMode.Callback actionModeCallback = new ActionMode.Callback() {
        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Picks the select-all icon. The first icon is used when every item is selected or
            // there is no adapter, the second otherwise. For example, 3 of 5 selected gives the
            // second icon.
            if ((albumAdapter == null) || (albumAdapter.selectedPositions.size() == albumAdapter.getItemCount())) {
                menu.findItem(R.id.action_select_all).setIcon(2131230980);
            } else {
                menu.findItem(R.id.action_select_all).setIcon(2131230963);
            }
            return false;
        }

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            // Inflates the action menu and keeps a reference to it; returning true lets the mode
            // start.
            mode.getMenuInflater().inflate(2131558415, menu);
            actionMenu = menu;
            return true;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            int id = item.getItemId();

            // Toggles between selecting every item and clearing the selection
            if (id == R.id.action_select_all) {
                // A full selection is cleared and the mode is ended. For example, with 5 of 5
                // selected a tap clears them all, while with 2 of 5 selected a tap selects all 5.
                if ((albumAdapter == null) || (albumAdapter.selectedPositions.size() == albumAdapter.getItemCount())) {
                    Logger.tag(logTag).log("onActionItemClicked  unselecting all");
                    albumAdapter.clearSelection();
                    albumAdapter.notifyDataSetChanged();
                    finishActionMode();
                    exitSelection();
                    Logger.tag(logTag).log("onActionItemClicked: selected size " + albumAdapter.getItemCount());
                } else {
                    Logger.tag(logTag).log("onActionItemClicked: selectiong all");
                    albumAdapter.selectAll();
                    albumAdapter.notifyDataSetChanged();
                    ((AppCompatActivity) getActivity()).supportInvalidateOptionsMenu();
                    Logger.tag(logTag).log("onActionItemClicked: selected size " + albumAdapter.getItemCount());
                    // Title is the selected count followed by a label, such as "5 " plus the
                    // label. invalidate() reruns onPrepareActionMode, so the icon switches to the
                    // all-selected one.
                    actionMode.setTitle(albumAdapter.getSelectedCount() + " " + getResources().getString(2131820948));
                    actionMode.invalidate();
                }
                return true;

            }
            if (id == R.id.action_share) {
                // Share acts only when at least one item is selected; otherwise the tap is
                // consumed and nothing happens.
                if ((albumAdapter != null) && (albumAdapter.selectedPositions.size() > 0)) {
                    showLoading();
                    // Filled on the executor thread and read on the UI thread only after the loop
                    // ends, through the runOnUiThread post.
                    final List<String> list = new ArrayList<>();
                    executor.execute(() -> {
                        // keyAt(i) gives the adapter position of the i-th selected entry, and
                        // getItem turns that position into its GalleryItem.
                        int size = albumAdapter.selectedPositions.size();
                        for (int i = 0; i < size; i++) {
                            final GalleryItem imageAlbum = albumAdapter.getItem(albumAdapter.selectedPositions.keyAt(i));
                            try {
                                final File inputFile = new File(imageAlbum.vaultPath);
                                // Each decrypted copy goes to the external cache dir, named with a
                                // timestamp prefix before the item's file name so repeated shares
                                // of one item get distinct files.
                                final File outputFile = new File(getActivity().getExternalCacheDir(), File.separator + VaultFiles.createTimestampName() + imageAlbum.fileName);
                                CryptoUtils.decrypt(inputFile, outputFile);
                                list.add(outputFile.getAbsolutePath());
                            } catch (Exception e) {
                                Logger.tag(logTag).log(": share " + e);
                            }
                        }
                        // Back on the UI thread the overlay is hidden, selection mode is reset and
                        // the share chooser is opened with the decrypted paths.
                        getActivity().runOnUiThread(() -> {
                            hideLoading();
                            exitSelection();
                            shareFiles(list);
                            albumAdapter.selectedPositions.clear();
                        });
                    });
                }
                return true;
            } else if (id == R.id.action_unlock) {
                // Unlock asks for confirmation first; nothing is sent to the service unless the
                // positive button is pressed.
                AlertDialog.Builder alertDialogBuilderUserInput = new AlertDialog.Builder(getActivity(), 2131886331);
                alertDialogBuilderUserInput.setTitle(getString(2131821007));
                alertDialogBuilderUserInput.setMessage(getString(2131820830));
                alertDialogBuilderUserInput.setPositiveButton(getString(2131821007), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogBox, int id) {
                        // Collects the ids of the selected items, skipping any position whose item
                        // is null.
                        dialogBox.cancel();
                        final List<Long> list = new ArrayList<>();
                        int size = albumAdapter.selectedPositions.size();
                        Logger.tag(logTag).log(": size " + size);
                        for (int i = 0; i < size; i++) {
                            final GalleryItem imageAlbum = albumAdapter.getItem(albumAdapter.selectedPositions.keyAt(i));
                            Logger.tag(logTag).log(": addign item " + imageAlbum + " key " + albumAdapter.selectedPositions.keyAt(i)+" val "+albumAdapter.selectedPositions.get(albumAdapter.selectedPositions.keyAt(i)));
                            if (imageAlbum != null) {
                                list.add(imageAlbum.id);
                            }
                        }

                        Logger.tag(logTag).log("onClick: unlock list size " + list);
                        try {
                            // The id list is sent to VaultIntentService under an unlock action; an
                            // ArrayList is Serializable, so it can travel as an extra. If starting
                            // the service fails, the error is logged and the selection is still
                            // cleared.
                            Intent intent = new Intent(getActivity(), VaultIntentService.class);
                            intent.setAction("com.gallery.lock.secure.action.unlock");
                            intent.putExtra("com.gallery.lock.secure.extra.data", (Serializable) list);
                            getActivity().startService(intent);
                        } catch (Exception e) {
                            Logger.tag(logTag).log(": exception in adding file to vault" + e);
                        }
                        finishActionMode();
                        albumAdapter.clearSelection();
                        albumAdapter.notifyDataSetChanged();
                        // This click already runs on the UI thread, and Activity.runOnUiThread
                        // runs the action at once when called from the UI thread.
                        getActivity().runOnUiThread(() -> {
                            hideLoading();
                            exitSelection();
                        });
                    }
                });

                // Cancel only leaves selection mode; nothing is unlocked.
                alertDialogBuilderUserInput.setNegativeButton(getString(2131820605), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogBox, int id) {
                        dialogBox.cancel();
                        getActivity().runOnUiThread(() -> {
                            hideLoading();
                            exitSelection();
                        });
                    }
                });

                alertDialogBuilderUserInput.show();
                return true;
            } else if (id == R.id.action_delete) {
                // Delete acts only on a non-empty selection and asks for confirmation first; an
                // empty selection is just logged.
                if ((albumAdapter != null) && (albumAdapter.selectedPositions.size() > 0)) {

                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity(), 2131886331);
                    alertDialogBuilder.setTitle(getString(2131820668));
                    alertDialogBuilder.setMessage(getString(2131820672));
                    alertDialogBuilder.setPositiveButton(getString(2131820668), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                            showLoading();
                            executor.execute(() -> {
                                // Items are gathered on the executor thread. The database rows are
                                // deleted first, then each item's thumbnail and vault file, each
                                // only when its path is not null and the file exists. The results
                                // of File.delete are not checked.
                                final List<GalleryItem> list = new ArrayList<>();
                                int size = albumAdapter.selectedPositions.size();
                                for (int i = 0; i < size; i++) {
                                    final GalleryItem imageAlbum = albumAdapter.getItem(albumAdapter.selectedPositions.keyAt(i));
                                    list.add(imageAlbum);
                                }
                                vaultRepository.delete(list);
                                for (GalleryItem item : list) {
                                    if (item.thumbnailPath != null) {
                                        File file = new File(item.thumbnailPath);
                                        if (file.exists()) {
                                            file.delete();
                                        }
                                    }
                                    if (item.vaultPath != null) {
                                        File file = new File(item.vaultPath);
                                        if (file.exists()) {
                                            file.delete();
                                        }
                                    }
                                }
                                // The selection is cleared on the UI thread, which owns it, just
                                // before selection mode ends.
                                getActivity().runOnUiThread(() -> {
                                    albumAdapter.selectedPositions.clear();
                                    hideLoading();
                                    exitSelection();
                                });
                            });
                        }
                    });

                    // Cancel only closes the dialog, so the selection and the action mode stay as
                    // they were.
                    alertDialogBuilder.setNegativeButton(getString(2131820605), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    });

                    // The dialog can also be dismissed by back press or an outside tap, which
                    // likewise keeps the selection.
                    alertDialogBuilder.setCancelable(true);
                    alertDialogBuilder.show();

                } else {
                    Logger.tag(logTag).log("onActionItemClicked: size was 0");
                }
                return true;
            } else {
                // Returning false tells the action mode that this callback did not handle the
                // item.
                return false;
            }

        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Runs however the mode ends, including the back button, so the adapter's selection is
            // always reset with it.
            exitSelection();
        }
    };
     public String logTag=VaultFragment.class.getSimpleName();
    /**
     * Mirrors the boolean preference "prefsIsLockedModified". It is read in onActivityCreated and
     * again when a "COMPLETE" connection message arrives.
     */
    public boolean lockSetupDone = false;
    /**
     * True only after the PIN is entered or set in this fragment instance. onActivityCreated resets
     * it, so the PIN is asked for again each time.
     */
    public boolean isVerified = false;

    /**
     * Column count for the grid: 5 in landscape and 3 in any other orientation.
     */
    public final int getSpanCount() {
        if (getResources().getConfiguration().orientation ==
                Configuration.ORIENTATION_LANDSCAPE) {
            return 5;
        }
        return 3;
    }

    /**
     * Must run before the injected fields are used; it injects this fragment, then gets the
     * activity-scoped view model and observes its lock state for this fragment's lifecycle.
     */
    public final void setupViewModel() {
        AndroidSupportInjection.inject(this);
        vaultViewModel = new ViewModelProvider(getActivity(), viewModelFactory).get(VaultViewModel.class);
        vaultViewModel.lockState.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer resultState) {
                // Any non-null lock state other than 4 ends an open selection action mode.
                if (resultState != null && resultState.intValue() != 4) {
                    finishActionMode();
                }
            }
        });
    }

    /**
     * Chooses what the vault area shows. Setup not done gives the setup panel, setup done but not
     * verified gives a PIN prompt, and both true gives the item grid.
     */
    public final void configureViewModel() {
        Logger.tag(logTag).log("configureViewModel: called");
        Logger.tag(logTag).log("configureViewModel: called in mainFragment setupDone " + lockSetupDone);
        String verifiedMessage = "configureViewModel: called in mainFragment isVerified " + isVerified;
        // Any PIN child left in vault_frame is removed so the setup panel is not covered; the
        // empty-state views and the add button are hidden.
        if (!lockSetupDone) {
            Logger.tag(logTag).log("configureViewModel: lock setup was not done 1");
            FragmentManager fragmentManager = getChildFragmentManager();
            Fragment oldFragment = fragmentManager.findFragmentById(R.id.vault_frame);
            if (oldFragment != null) {
                Logger.tag(logTag).log("configureViewModel: fragment removed");
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.remove(oldFragment);
                fragmentTransaction.commit();
            }
            setup.setVisibility(View.VISIBLE);
            vault_frame.setVisibility(View.VISIBLE);
            emptyImage.setVisibility(View.GONE);
            emptyText.setVisibility(View.GONE);
            add.setVisibility(View.GONE);
        } else if (!isVerified) {
            Logger.tag(logTag).log("configureViewModel: verificartion");
            add.setVisibility(View.GONE);
            vault_frame.setVisibility(View.VISIBLE);
            setup.setVisibility(View.GONE);
            pinFragment = PinFragment.newInstance(101);
            pinFragment.pinChangeListener = createVerifyListener();
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.vault_frame, pinFragment, "pin");
            fragmentTransaction.commit();
        } else {
            showLockedFiles();
        }
    }

    /**
     * Only onPinVerified acts. It marks the session verified, removes the PIN child, hides its
     * frame and loads the grid. Cancel and change do nothing here.
     */
    public final PinFragment.PinChangeListener createVerifyListener() {
        return new PinFragment.PinChangeListener() {
            @Override
            public void onPinVerified() {
                isVerified = true;
                FragmentManager fragmentManager = getChildFragmentManager();
                Fragment oldFragment = fragmentManager.findFragmentById(R.id.vault_frame);
                if (oldFragment != null) {
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.remove(oldFragment);
                    fragmentTransaction.commit();
                }
                Logger.tag(logTag).log("onAuthSuccess: configureViewModel");
                vault_frame.setVisibility(View.GONE);
                add.setVisibility(View.VISIBLE);
                showLockedFiles();
            }

            @Override
            public void onPinCancelled() {
            }

            @Override
            public void onPinChanged() {
            }
        };
    }

    /**
     * Used for first-time PIN setup. A completed PIN shows the empty state at once and then loads
     * the grid; a cancel restarts setup.
     */
    public final PinFragment.PinChangeListener createSetupListener() {
        return new PinFragment.PinChangeListener() {
            @Override
            public void onPinChanged() {
                Logger.tag(logTag).log("onPInSetComplete: ");
                // The PIN just set counts as entered, so a later rebuild shows the files.
                isVerified = true;
                vault_frame.setVisibility(View.GONE);
                emptyImage.setImageResource(2131230981);
                emptyText.setText(2131820577);
                emptyImage.setVisibility(View.VISIBLE);
                emptyText.setVisibility(View.VISIBLE);
                empty.setVisibility(View.VISIBLE);
                add.setVisibility(View.VISIBLE);
                add.bringToFront();
                mRecyclerView.setVisibility(View.GONE);
                FragmentManager fragmentManager = getChildFragmentManager();
                Fragment oldFragment = fragmentManager.findFragmentById(R.id.vault_frame);
                if (oldFragment != null) {
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.remove(oldFragment);
                    fragmentTransaction.commit();
                }
                showLockedFiles();
            }

            @Override
            public void onPinCancelled() {
                // A cancelled setup is replaced by a fresh PinFragment created with 102. It reuses
                // this same listener and slides in from the right, so the user stays in setup.
                pinFragment = PinFragment.newInstance(102);
                pinFragment.pinChangeListener = this;
                FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
                fragmentTransaction.setCustomAnimations(R.anim.activity_slide_in_right, R.anim.activity_slide_out_left);
                fragmentTransaction.replace(R.id.vault_frame, pinFragment, "pin");
                fragmentTransaction.commit();
            }

            @Override
            public void onPinVerified() {
            }
        };
    }

    /**
     * Safe to call repeatedly: the null check turns every call after the first into a no-op until
     * a new mode is started.
     */
    public void finishActionMode() {
        if (actionMode != null) {
            actionMode.finish();
            actionMode = null;
        }
    }

    /**
     * Builds a new adapter, configures the grid and observes the locked-files LiveData. Each
     * emission replaces the adapter's items and switches between the grid and the empty state.
     */
    public final void showLockedFiles() {
        mRecyclerView.setNumColumns(getSpanCount());
        albumAdapter = new AlbumAdapter(this, this);
        mRecyclerView.setAdapter(albumAdapter);
        mRecyclerView.setOnScrollListener(new RecyclerScrollListener());
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setItemAnimator(new OvershootItemAnimator(new OvershootInterpolator(1)));
        add.setOnClickListener(this);



        // Change animations are turned off and their duration set to 0, so the full rebinds from
        // notifyDataSetChanged after selection changes do not flash.
        RecyclerView.ItemAnimator animator = mRecyclerView.getItemAnimator();
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }

        mRecyclerView.getItemAnimator().setChangeDuration(0L);

        add.setVisibility(View.VISIBLE);
        add.bringToFront();

        Logger.tag(logTag).log("configureViewModel: gettting locked files");
        // Album groups are flattened in order into one list. For example, groups of 2 and 3 items
        // give a grid of 5 items.
        vaultViewModel.getLockedFiles().observe(this, albumGroups -> {
            Logger.tag(logTag).log("configureViewModel: files " + albumGroups);
            Logger.tag(logTag).log("configureViewModel: showing recycler");
            List<GalleryItem> imageAlbums = new ArrayList<>();
            for (AlbumGroup imageAlbumGroup : albumGroups) {
                imageAlbums.addAll(imageAlbumGroup.items);
            }
            // A non-empty list shows the grid and hides the frame and the empty view; an empty
            // list shows the empty image and text instead.
            if (imageAlbums.size() > 0) {
                Logger.tag(logTag).log("configureViewModel: items " + imageAlbums.size());
                mRecyclerView.setVisibility(View.VISIBLE);
                vault_frame.setVisibility(View.GONE);
                empty.setVisibility(View.GONE);
                albumAdapter.setItems(imageAlbums);
                albumAdapter.notifyDataSetChanged();
                mRecyclerView.bringToFront();
                add.setVisibility(View.VISIBLE);
                add.bringToFront();
            } else {
                Logger.tag(logTag).log("configureViewModel: loadAlbums() files were null or empty");
                Logger.tag(logTag).log("configureViewModel: lock setup was done 2");
                vault_frame.setVisibility(View.GONE);
                vault_frame.setVisibility(View.GONE);
                emptyImage.setImageResource(2131230981);
                emptyText.setText(2131820577);
                emptyImage.setVisibility(View.VISIBLE);
                emptyText.setVisibility(View.VISIBLE);
                empty.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
                add.setVisibility(View.VISIBLE);
                add.bringToFront();
                Logger.tag(logTag).log("configureViewModel: add visible " + (add.getVisibility() == View.VISIBLE));
            }
        });
        add.setVisibility(View.VISIBLE);
        add.bringToFront();
    }


    /**
     * Starts the action mode only when something is selected and no mode is open, then sets its
     * title to the count. For example, 3 selected gives "3 " plus the label.
     */
    public final void updateActionMode() {
        if (albumAdapter.getSelectedCount() > 0) {
            if (actionMode == null) {
                actionMode = ((AppCompatActivity) getActivity()).startSupportActionMode(actionModeCallback);
            }
            if ((actionMode != null) && (albumAdapter != null)) {
                actionMode.setTitle(albumAdapter.getSelectedCount() + " " + getResources().getString(2131820948));
            }
        }
    }

    /**
     * Leaves selection mode in the adapter, clears its selection marks, redraws the grid and
     * closes the action mode; it does nothing before an adapter exists.
     */
    public void exitSelection() {
        if (albumAdapter != null) {
            albumAdapter.isSelectionMode = false;
            albumAdapter.resetSelection();

            albumAdapter.notifyDataSetChanged();
            finishActionMode();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment instance is kept across configuration changes, so fields such as
        // pinFragment and lockSetupDone survive, while onActivityCreated still resets isVerified.
        setRetainInstance(true);
        Logger.tag(logTag).log("onCreate: ");

        setHasOptionsMenu(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Logger.tag(logTag).log("onDestroyView: ");
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.tag(logTag).log("onPause: ");
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    /**
     * Returns true when an email is already stored. Otherwise it shows a dialog to enter one and
     * returns false, and the caller has to try again after saving.
     */
    public final boolean checkEmail() {
        if (Prefs.getInstance().getString("prefsPrimaryEmailId", "").equals("")) {
            Logger.tag(logTag).log("checkEmail: showing dialog");
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), 2131886338);
            View dialogView = LayoutInflater.from(getActivity()).inflate(2131492930, null);
            final EditText emailInput = dialogView.findViewById(R.id.editText);
            emailInput.setText("");
            emailInput.setHint(2131820696);
            builder.setView(dialogView);
            builder.setTitle(getString(2131820695));
            builder.setCancelable(true);
            // The buttons are created without listeners and given them in onShow, so an invalid
            // address can keep the dialog open instead of closing it automatically.
            builder.setPositiveButton(2131820937, null);
            builder.setNegativeButton(getString(2131820605), null);
            final AlertDialog dialog = builder.create();
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialogInterface) {
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            String email = emailInput.getText().toString();
                            // Only text that matches Patterns.EMAIL_ADDRESS is saved; anything
                            // else shows an error snackbar anchored to the input and leaves the
                            // dialog open.
                            if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                                Prefs.getInstance().put("prefsPrimaryEmailId", email);
                                Snackbar.make(rootView.findViewById(2131296352), 2131820908, Snackbar.LENGTH_SHORT).show();
                                InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                                inputMethodManager.hideSoftInputFromWindow(emailInput.getWindowToken(), 0);
                                dialog.cancel();
                            } else {
                                final Snackbar snackbar = Snackbar.make(emailInput, 2131820816, Snackbar.LENGTH_SHORT);
                                snackbar.getView().setBackgroundColor(ContextCompat.getColor(getContext(), 2131099716));
                                View snackbarLayout = snackbar.getView();
                                TextView textView = snackbarLayout.findViewById(com.google.android.material.R.id.snackbar_text);
                                textView.setBackgroundColor(ContextCompat.getColor(getContext(), 2131099716));
                                // Text alignment needs API 17 or later; older versions center with
                                // gravity instead.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                                    textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                                } else {
                                    textView.setGravity(Gravity.CENTER_HORIZONTAL);
                                }
                                // The cast assumes the snackbar sits in a FrameLayout; setting
                                // gravity to TOP moves it to the top of that parent.
                                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) snackbarLayout.getLayoutParams();
                                params.gravity = Gravity.TOP;
                                snackbarLayout.setLayoutParams(params);
                                snackbar.show();
                            }
                        }
                    });

                    // Cancel saves nothing, so the next tap on the add button shows this dialog
                    // again; the snackbar is shown at the bottom of a CoordinatorLayout parent.
                    dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            final Snackbar snackbar = Snackbar.make(mRecyclerView, 2131820697, Snackbar.LENGTH_SHORT);
                            snackbar.getView().setBackgroundColor(ContextCompat.getColor(getContext(), 2131099716));
                            View snackbarLayout = snackbar.getView();
                            TextView textView = snackbarLayout.findViewById(com.google.android.material.R.id.snackbar_text);
                            textView.setBackgroundColor(ContextCompat.getColor(getContext(), 2131099716));
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                                textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                            } else {
                                textView.setGravity(Gravity.CENTER_HORIZONTAL);
                            }
                            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) snackbarLayout.getLayoutParams();
                            params.gravity = Gravity.BOTTOM;
                            snackbarLayout.setLayoutParams(params);
                            snackbar.show();
                            dialog.cancel();
                        }
                    });
                }
            });
            // The dialog is not shown on a finishing activity, where adding a window would fail.
            if (!getActivity().isFinishing()) {
                dialog.show();
            }
            return false;
        } else {
            return true;
        }
    }


    // Returns true when storage access is already granted, otherwise asks for it
    public boolean requestStoragePermission(int req) {
        // With no activity attached it returns false and does not ask.
        // ActivityCompat.requestPermissions reports to the activity, so the result arrives there
        // under the code in req.
        if (getActivity() != null) {


            final int storage_perm = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);

            List<String> list = new ArrayList<String>();
            if (storage_perm != PackageManager.PERMISSION_GRANTED) {
                list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }

            if (!list.isEmpty()) {
                ActivityCompat.requestPermissions(getActivity(), list.toArray(new String[list.size()]), req);
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_fab:
                Logger.tag(logTag).log("onClick: add_fab");
                // An empty stored email sends the user to checkEmail first; the permission and
                // picker steps only run once an email exists.
                final String mail = Prefs.getInstance().getString("prefsPrimaryEmailId", "");
                Logger.tag(logTag).log("onClick: mail " + mail);

                // This array is only used for logging; the actual request asks for write
                // permission alone.
                final String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                Logger.tag(logTag).log("onClick: " + PermissionUtils.describe(getActivity(), perms));

                if (mail.equals("")) {
                    checkEmail();

                } else {
                    // Only with storage permission granted and VaultIntentService not running is
                    // the multi-picker opened for videos. The result code 103 goes to the
                    // activity, because the activity starts the picker.
                    if (requestStoragePermission(103)) {

                        if (!isServiceRunning(VaultIntentService.class)) {
                            getActivity().startActivityForResult(new Intent(getActivity(), MultiPickerActivity.class).putExtra("video",true), 103);
                        } else {
                            // While the service is still working, a snackbar is shown instead of
                            // the picker.
                            Snackbar.make(mRecyclerView, 2131820811, Snackbar.LENGTH_SHORT).show();
                        }
                    } else {
                        Logger.tag(logTag).log("onClick: add_fab");
                    }
                }
                break;
            // Starts PIN setup: it hides the setup panel, shows the frame and puts a setup
            // PinFragment in it, created with 102 unless one already exists.
            case R.id.start:
                Logger.tag(logTag).log("onClick: start clicked");
                vault_frame.setVisibility(View.VISIBLE);
                setup.setVisibility(View.GONE);
                if (pinFragment == null) {
                    pinFragment = PinFragment.newInstance(102);
                } else {
                    Logger.tag(logTag).log("onClick: in setup using restored fragment");
                }
                // The listener is attached on every click, whether the fragment is new or reused.
                pinFragment.pinChangeListener = createSetupListener();
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                transaction.replace(R.id.vault_frame, pinFragment, "pin");
                transaction.commit();
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Order matters here: setupViewModel injects the dependencies first, then the setup flag
        // is read, leftover child fragments are removed, verification is reset, and
        // configureViewModel chooses the view.
        super.onActivityCreated(savedInstanceState);
        setHasOptionsMenu(true);

        setupViewModel();
        Logger.tag(logTag).log("onActivityCreated: ");
        lockSetupDone = Prefs.getInstance().getBoolean("prefsIsLockedModified", false);
        FragmentManager fragmentManager = getChildFragmentManager();
        Fragment oldFragment = fragmentManager.findFragmentById(R.id.vault_frame);

        if (oldFragment != null) {
            Logger.tag(logTag).log("onActivityCreated: fragment removed");
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.remove(oldFragment);
            fragmentTransaction.commit();
        }
        // Every remaining child fragment is removed, each in its own transaction, so no stale PIN
        // screen survives a rebuild.
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment != null) {
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.remove(fragment);
                fragmentTransaction.commit();
            }
        }
        isVerified = false;
        configureViewModel();
    }

    @Override
    public DispatchingAndroidInjector<Fragment> supportFragmentInjector() {
        return androidInjector;
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clears every item from the options menu, so the toolbar shows no menu entries while this
        // fragment is active.
        menu.clear();
    }

    @Override
    public void onPlayRequested(GalleryItem item) {
        // Playback is refused with a snackbar while the service is working; otherwise the player
        // is opened with the item's id.
        if (isConnecting) {
            Snackbar.make(mRecyclerView, 2131820811, Snackbar.LENGTH_SHORT).show();
        } else {
            startActivity(new Intent(DownloadApp.getAppContext(), PlayerActivity.class)
                    .putExtra("imageItem", item.id));

        }
    }

    @Override
    public void onItemUnselected(GalleryItem item) {
        // Removing the last selection leaves selection mode and closes the bar. Otherwise the bar
        // is opened if needed and retitled with the new count, such as "2 " plus the label after 3
        // becomes 2.
        if (albumAdapter.selectedPositions.size() == 0) {
            albumAdapter.isSelectionMode = false;
            finishActionMode();
        } else {
            if (actionMode == null) {
                actionMode = ((AppCompatActivity) getActivity()).startSupportActionMode(actionModeCallback);
            }
            if (actionMode != null) {
                actionMode.setTitle(albumAdapter.getSelectedCount() + " " + getResources().getString(2131820948));
            }
        }
        // Keeps the select-all icon in step with the selection, using the same all-selected test
        // as onPrepareActionMode.
        if (actionMenu != null) {
            if ((albumAdapter == null) || (albumAdapter.selectedPositions.size() == albumAdapter.getItemCount())) {
                actionMenu.findItem(R.id.action_select_all).setIcon(2131230980);
            } else {
                actionMenu.findItem(R.id.action_select_all).setIcon(2131230963);
            }
        }
    }

    @Override
    public void onItemSelected(GalleryItem item) {
        // While isConnecting is true a new selection is undone at once and a snackbar is shown, so
        // no action mode opens during service work.
        if (!isConnecting) {
            updateActionMode();
        } else {
            albumAdapter.isSelectionMode = false;
            albumAdapter.selectedPositions.clear();
            albumAdapter.notifyDataSetChanged();
            Snackbar.make(mRecyclerView, 2131820811, Snackbar.LENGTH_SHORT).show();
        }
        if (actionMenu != null) {
            if ((albumAdapter == null) || (albumAdapter.selectedPositions.size() == albumAdapter.getItemCount())) {
                actionMenu.findItem(R.id.action_select_all).setIcon(2131230980);
            } else {
                actionMenu.findItem(R.id.action_select_all).setIcon(2131230963);
            }
        }
    }

    /**
     * Turns each path into a Uri with MimeUtils and sends them all in one ACTION_SEND_MULTIPLE
     * chooser, granting read access. The text extra adds a string plus a store address built from
     * the package name.
     */
    public void shareFiles(List<String> list) {

        ArrayList<Uri> uris = new ArrayList<Uri>();
        for (String path : list) {
            uris.add(MimeUtils.getUri((new File(path))));
        }

        Intent sharingIntent = new Intent();
        sharingIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, getString(2131820963) + " http://play.google.com/store/apps/details?id=" + DownloadApp.getAppContext().getPackageName());
        // The selection may mix images and videos.
        sharingIntent.setType("*/*");
        sharingIntent.putExtra(Intent.EXTRA_STREAM, uris);
        sharingIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(sharingIntent, getString(2131820950)));
    }

    /**
     * Set when the service is found running in onCreateView or when any message other than
     * "COMPLETE" arrives; only "COMPLETE" clears it.
     */
    public boolean isConnecting = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife.bind must run before any bound field is used, such as start and add just
        // below.
        rootView = inflater.inflate(2131492944, container, false);
        ButterKnife.bind(VaultFragment.this, rootView);
        Toolbar mToolbar = rootView.findViewById(R.id.toolbar);
        ((AppCompatActivity) getActivity()).setSupportActionBar(mToolbar);
        View main_frame = rootView.findViewById(R.id.main_frame);
        main_frame.setBackground(getResources().getDrawable(2131231027));
        start.setClickable(true);
        start.setOnClickListener(this);
        add.setClickable(true);
        add.setOnClickListener(this);
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setTitle(2131821019);
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayUseLogoEnabled(false);
            actionBar.setDisplayShowCustomEnabled(false);
        }

        vaultViewModel = new ViewModelProvider(getActivity(), viewModelFactory).get(VaultViewModel.class);
        // Messages from the view model switch the shimmer overlay on or off and update its text.
        vaultViewModel.connectionState.observe(this, message -> {
            if (message != null) {
                Logger.tag(logTag).log("ConnectionLiveData: message " + message);
                // "COMPLETE" hides the overlay, closes any action mode, records the current time
                // as the last unlock time, rereads the setup flag and rebuilds the view.
                if (message.equals("COMPLETE")) {
                    isConnecting = false;
                    shimmer.setVisibility(View.GONE);
                    shimmer.stopShimmerAnimation();
                    finishActionMode();
                    vaultViewModel.lastUnlockTime.setValue(Long.valueOf(System.currentTimeMillis()));
                    lockSetupDone = Prefs.getInstance().getBoolean("prefsIsLockedModified", false);
                    configureViewModel();
                } else {
                    isConnecting = true;
                    this.message.setText(message);
                    shimmer.setVisibility(View.VISIBLE);
                    shimmer.startShimmerAnimation();
                    shimmer.bringToFront();
                }
            }
        });
        // Covers a service that was already running before this view was created, so the overlay
        // shows before any new message arrives.
        if (isServiceRunning(VaultIntentService.class)) {
            isConnecting = true;
            String message = DownloadApp.getAppContext().getResources().getString(2131820581);
            this.message.setText(message);
            shimmer.setVisibility(View.VISIBLE);
            shimmer.startShimmerAnimation();
            shimmer.bringToFront();
        }

        return rootView;
    }

    /**
     * Reports whether a running service's class name equals the given class's name; it lists
     * running services with no limit and stops at the first match.
     */
    public final boolean isServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) DownloadApp.getAppContext().getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }


}
