/*
 * Shows the app's downloads in a RecyclerView and turns taps on a row into opening, pausing,
 * resuming, retrying, sharing, removing or deleting that download. observeSources connects the
 * adapter to one of two LiveData lists from DownloadViewModel. It also connects two
 * single-download streams that feed updateDownloadList, which edits adapter.items in place.
 * Actions pause a running task through DownloadTaskManager, change stored rows through
 * DownloadViewModel, and startDownload builds a fresh DownloadRequest and stores the entry again
 * as queued. showDownloadMenu fills clickedDownload and disabledActions, and the menu listener
 * later reads both. retryDownload and the dialogs set currentDownload before pushing to
 * selectedDownloadLiveData, so updateDownloadList skips that value.
 */
package com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.download;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.webkit.MimeTypeMap;
import android.widget.FrameLayout;
import android.widget.PopupMenu;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.DownloadApp;
import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.Fb_help;
import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.PlayerActivity;
import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.R;
import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.StartActivityFBsas;
import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.database.entity.Download;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

import unnamed.ActionMenuDialogBuilder;
import unnamed.ActionMenuItemClickListener;
import unnamed.AndroidSupportInjection;
import unnamed.ClipboardUtil;
import unnamed.DownloadAdapter;
import unnamed.DownloadDao;
import unnamed.DownloadEventLiveData;
import unnamed.DownloadIdUtil;
import unnamed.DownloadManager;
import unnamed.DownloadRemovalNotifier;
import unnamed.DownloadRequest;
import unnamed.DownloadStatusListener;
import unnamed.DownloadTaskManager;
import unnamed.DownloadUtil;
import unnamed.DownloadViewModel;
import unnamed.EmptyStateObserver;
import unnamed.FileUriUtil;
import unnamed.Logger;
import unnamed.OvershootItemAnimator;
import unnamed.SelectedDownloadLiveData;
import unnamed.SpacingItemDecoration;

/**
 * Download list screen. viewState picks the source: 1 shows the finished downloads from
 * observeCompletedDownloads(), any other value shows the running ones from the activity-scoped
 * getDownloads(). Adapter positions at or past getItemCount() are ignored by every click handler.
 */
public class FB_sas_DownloadFragment extends Fragment implements DownloadAdapter.DownloadItemListener {

    /**
     * Fragment-scoped instance. It is built in onActivityCreated, or by the first action method
     * that finds it null. observeDownloadList reads its list from a separate activity-scoped
     * instance instead.
     */
    public DownloadViewModel viewModel;

    /**
     * Its items list is edited directly by updateDownloadList, pauseDownload's caller paths and
     * the dialogs. Each edit is followed by the matching notifyItem call, so the RecyclerView
     * stays in step with the list.
     */
    public DownloadAdapter adapter;
    /**
     * Inflated in onCreateView. The observers look up emptyView and emptyImage through it to
     * switch between the list and the empty screen.
     */
    public View rootView;
    // 1 lists finished downloads, otherwise the ones still running
    public int viewState = 0;

    /**
     * Besides holding the list, it is the anchor view for every Snackbar this fragment shows.
     */
    public RecyclerView recyclerView;


    public DownloadDao downloadDao;

    /**
     * The row last picked through showDownloadMenu or onIconClick. The menu listener acts on this
     * object, not on a position, so it still works if the list shifts while the dialog is open.
     */
    public Download clickedDownload = null;
    /**
     * The download this fragment itself last pushed into selectedDownloadLiveData.
     * updateDownloadList ignores an equal value arriving from that stream, so the fragment's own
     * change is not applied twice.
     */
    public Download currentDownload;
    public Executor executor;
    /**
     * Reset to null in onResume. Non-null values reach updateDownloadList with isCompletionEvent
     * false.
     */
    public SelectedDownloadLiveData selectedDownloadLiveData;
    /**
     * Given to every DownloadRequest as its listener. It is told onDownloadStopped before a
     * download is retried or removed; callers check it for null first.
     */
    public DownloadStatusListener statusListener;
    /**
     * Used for both the fragment-scoped and the activity-scoped ViewModelProvider.
     */
    public ViewModelProvider.Factory viewModelFactory;
    public FrameLayout bottomLayout;
    // indices of the menu actions hidden for the clicked download
    public Integer[] disabledActions = null;
    /**
     * Receives the numeric id after the delete-file or remove dialog is confirmed.
     */
    public DownloadRemovalNotifier removalNotifier;
    public String tag = FB_sas_DownloadFragment.class.getSimpleName();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Injection also runs inside observeSources, which onCreateView calls before this
        // callback. Running it again here leaves the fields injected either way.
        AndroidSupportInjection.inject(this);
        // Only built here if no action method has already created it.
        if (this.viewModel == null) {
            this.viewModel = new ViewModelProvider(this, this.viewModelFactory).get(DownloadViewModel.class);
        }
        Logger.forTag(tag).log("onActivityCreated: ");
        // A saved value overrides whatever onCreateView read from the arguments, under the same
        // "state" key.
        if (savedInstanceState != null) {
            this.viewState = savedInstanceState.getInt("state");
        }
        // Registers a second set of observers after the ones added in onCreateView. Each call adds
        // new observer objects.
        observeSources();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu would not be called for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onItemClick(int pos) {
        // A plain row tap always routes to the action menu, whatever the download's status.
        showDownloadMenu(pos);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key "state" is read back both in onActivityCreated and in onCreateView.
        outState.putInt("state", this.viewState);
        Logger.forTag(tag).log("onSaveInstanceState: ");
    }

    @Override
    public void onRemoveClick(int pos) {
        final Download download;
        // Positions at or past the current item count are dropped, for example a stale click after
        // a row was removed.
        if (this.adapter.getItemCount() > pos) {
            download = (Download) this.adapter.getItem(pos);
            // The constant comes first, so a null status is handled without throwing. A completed
            // download gets the full menu; every other status goes straight to the delete-file
            // dialog.
            if ("STATUS_COMPLETED".equals(download.status)) {
                showDownloadMenu(pos);
            } else {
                showDeleteFileDialog(download);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.forTag(tag).log("onPause");
    }

    @Override
    public void onIconClick(int pos) {
        Download download;
        // Besides the range check, the item must be a Download before it is cast.
        if (this.adapter.getItemCount() > pos && (this.adapter.getItem(pos) instanceof Download)) {
            download = (Download) this.adapter.getItem(pos);
            this.clickedDownload = download;
            String status = download.status;
            // A null status does nothing at all: no file is opened and no menu is shown.
            if (status != null) {
                if (status.equals("STATUS_COMPLETED")) {
                    Logger.forTag(tag).log("path " + this.clickedDownload.path + " filename " + this.clickedDownload.fileName);
                    File generatedFile = new File(this.clickedDownload.path);
                    Logger.forTag(tag).log(generatedFile.getAbsolutePath() + " file " + generatedFile.exists());
                    // The extension is lowercased before lookup. For example, "Clip.MP4" gives
                    // "mp4", which becomes "video/mp4" if the video list holds "mp4".
                    String extension = DownloadUtil.getFileExtension(generatedFile.getName()).toLowerCase();
                    List<String> audioExtensions = DownloadUtil.getAudioExtensions();
                    List<String> videoExtensions = DownloadUtil.getVideoExtensions();
                    List<String> imageExtensions = DownloadUtil.getImageExtensions();
                    String type;
                    if (audioExtensions.contains(extension)) {
                        type = "audio/" + extension;
                    } else if (videoExtensions.contains(extension)) {
                        type = "video/" + extension;
                    } else if (imageExtensions.contains(extension)) {
                        type = "image/" + extension;
                    } else {
                        // Used when none of the three lists matches. MimeTypeMap returns null for
                        // an unknown extension, and openFile then receives a null type.
                        type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
                    }
                    openFile(generatedFile, type);
                    return;
                }
                // Any status other than completed falls through to the action menu instead of
                // opening a file.
                showDownloadMenu(pos);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // LiveData hands its latest value to a newly added observer. Clearing it first means the
        // observers added below receive null, which they ignore, instead of replaying an old
        // download.
        selectedDownloadLiveData.setValue(null);
        Logger.forTag(tag).log("onResume");
        // Observers are attached again on each resume, each time with new observer objects.
        observeSources();
    }

    /**
     * The menu appears only when the position is in range, the item is a Download, and
     * DownloadApp.isSetupComplete is false.
     */
    public final void showDownloadMenu(int pos) {
        if (this.adapter.getItemCount() > pos && (this.adapter.getItem(pos) instanceof Download) && !DownloadApp.isSetupComplete) {
            this.clickedDownload = (Download) this.adapter.getItem(pos);
            Logger.forTag(tag).log("showDownloadDialog: for " + this.clickedDownload);
            // With a null status, disabledActions keeps whatever the previous call left, or null
            // on the first call. When it is null every menu item stays visible, and the listener
            // ignores the gated actions.
            String status = this.clickedDownload.status;
            if (status != null) {
                // Index map used below: 1 retry, 2 share, 3 remove, 4 delete file, 5 pause, 6
                // resume. No visibility check below tests index 0. For example, STATUS_IN_PROGRESS
                // gives {0,2,6}, which hides share and resume but keeps retry, pause, remove and
                // delete.
                if (status.equals("STATUS_IN_PROGRESS")) {
                    this.disabledActions = new Integer[]{0, 2, 6};
                } else if (this.clickedDownload.status.equals("STATUS_PAUSED")) {
                    this.disabledActions = new Integer[]{0, 2, 5};
                } else if (this.clickedDownload.status.equals("STATUS_FAILED") || this.clickedDownload.status.equals("DATA_STATUS_ERROR")) {
                    this.disabledActions =
                        new Integer[]{0, 2, 6, 5};
                } else if (this.clickedDownload.status.equals("STATUS_COMPLETED")) {
                    // A finished download keeps share, remove and delete file, and loses retry,
                    // resume and pause.
                    this.disabledActions = new Integer[]{1, 6, 5};
                } else if (this.clickedDownload.status.equals("STATUS_QUEUED") ||
                    this.clickedDownload.status.equals("DATA_STATUS_CONNECTED") || this.clickedDownload.status.equals("DATA_STATUS_RETRY")) {
                    // Queued, connected and retrying entries hide share, delete file and pause,
                    // leaving retry, resume and remove.
                    this.disabledActions = new Integer[]{0, 2, 4, 5};
                } else {
                    // Any other status keeps only retry and remove among the gated items. No
                    // branch ever includes 3, so remove is always visible.
                    this.disabledActions =
                        new Integer[]{0, 2, 4, 6, 5};
                }
            }
            // The PopupMenu is never shown. It only supplies a Menu to inflate into, and
            // ActionMenuDialogBuilder displays that menu as a dialog.
            PopupMenu popup = new PopupMenu(getActivity(), null);
            Menu menu = popup.getMenu();
            popup.getMenuInflater().inflate(2131558403, menu);
            // Each index present in disabledActions hides its item before the menu is handed to
            // the builder.
            if (this.disabledActions != null && Arrays.asList(this.disabledActions).contains(1)) {
                menu.findItem(R.id.action_retry).setVisible(false);
            }
            if (this.disabledActions != null && Arrays.asList(this.disabledActions).contains(2)) {
                menu.findItem(R.id.action_share).setVisible(false);
            }
            if (this.disabledActions != null && Arrays.asList(this.disabledActions).contains(3)) {
                menu.findItem(R.id.action_remove).setVisible(false);
            }
            if (this.disabledActions != null && Arrays.asList(this.disabledActions).contains(4)) {
                menu.findItem(R.id.action_delete_file).setVisible(false);
            }
            if (this.disabledActions != null && Arrays.asList(this.disabledActions).contains(5)) {
                menu.findItem(R.id.action_pause).setVisible(false);
            }
            if (this.disabledActions != null && Arrays.asList(this.disabledActions).contains(6)) {
                menu.findItem(R.id.action_resume).setVisible(false);
            }
            ActionMenuDialogBuilder menuBuilder = new ActionMenuDialogBuilder(getActivity(), 2131886400);
            menuBuilder.setHeaderIcon(0);
            // The dialog is titled with the clicked file's name.
            menuBuilder.setTitle(this.clickedDownload.fileName);
            menuBuilder.setMenu(menu);
            menuBuilder.setBackgroundRes(2131099702);
            // The listener dispatches on the item id. Open URL and copy URL are not gated. Every
            // other action checks disabledActions again and shows a Snackbar instead if its index
            // is listed.
            menuBuilder.setOnMenuItemClickListener(new ActionMenuItemClickListener() {
                @Override
                public void onMenuItemSelected(MenuItem item) {
                    int id = item.getItemId();
                    if (id == R.id.action_open_url) {
                        // Outside StartActivityFBsas, the page URL is sent to a new
                        // StartActivityFBsas as intent data. Inside it, the page loads in place
                        // and the browser view is shown.
                        if (FB_sas_DownloadFragment.this.getActivity() == null || !(FB_sas_DownloadFragment.this.getActivity() instanceof StartActivityFBsas)) {
                            Intent openIntent = new Intent(FB_sas_DownloadFragment.this.getActivity(), StartActivityFBsas.class);
                            openIntent.setData(Uri.parse(FB_sas_DownloadFragment.this.clickedDownload.pageUrl));
                            FB_sas_DownloadFragment.this.startActivity(openIntent);
                        } else {
                            ((StartActivityFBsas) FB_sas_DownloadFragment.this.getActivity()).openUrl(FB_sas_DownloadFragment.this.clickedDownload.pageUrl, true);
                            ((StartActivityFBsas) FB_sas_DownloadFragment.this.getActivity()).showBrowser();
                        }
                    } else if (id == R.id.action_copy_url) {
                        // This copies the media's downloadUrl, not the pageUrl used by open URL.
                        ClipboardUtil.copyToClipboard(FB_sas_DownloadFragment.this.getActivity().getApplicationContext(), FB_sas_DownloadFragment.this.clickedDownload.downloadUrl);
                        Snackbar.make(FB_sas_DownloadFragment.this.recyclerView, 2131820822, Snackbar.LENGTH_LONG).show();
                    } else if (id == R.id.action_retry) {
                        if (FB_sas_DownloadFragment.this.disabledActions != null) {
                            if (!Arrays.asList(FB_sas_DownloadFragment.this.disabledActions).contains(1)) {
                                // Any non-null status leads to retryDownload; a null status does
                                // nothing.
                                String status = FB_sas_DownloadFragment.this.clickedDownload.status;
                                if (status != null) {
                                    if (status.equals("STATUS_FAILED")) {
                                        FB_sas_DownloadFragment.this.retryDownload(FB_sas_DownloadFragment.this.clickedDownload);
                                    } else {
                                        FB_sas_DownloadFragment.this.retryDownload(FB_sas_DownloadFragment.this.clickedDownload);
                                    }
                                }
                            } else {
                                Snackbar.make(FB_sas_DownloadFragment.this.recyclerView, "Function not available", Snackbar.LENGTH_SHORT).show();
                                Logger.forTag(FB_sas_DownloadFragment.this.tag).log(": was in disbaled");
                            }
                        }
                    } else if (id == R.id.action_share) {
                        if (FB_sas_DownloadFragment.this.disabledActions != null) {
                            if (!Arrays.asList(FB_sas_DownloadFragment.this.disabledActions).contains(2)) {
                                FB_sas_DownloadFragment.this.shareDownload(FB_sas_DownloadFragment.this.clickedDownload);
                            } else {
                                Snackbar.make(FB_sas_DownloadFragment.this.recyclerView, "Function not available", Snackbar.LENGTH_SHORT).show();
                                Logger.forTag(FB_sas_DownloadFragment.this.tag).log(": was in disbaled");
                            }
                        }
                    } else if (id == R.id.action_remove) {
                        if (FB_sas_DownloadFragment.this.disabledActions != null) {
                            if (!Arrays.asList(FB_sas_DownloadFragment.this.disabledActions).contains(3)) {
                                FB_sas_DownloadFragment.this.showRemoveDialog(FB_sas_DownloadFragment.this.clickedDownload);
                            } else {
                                Snackbar.make(FB_sas_DownloadFragment.this.recyclerView, "Function not available", Snackbar.LENGTH_SHORT).show();
                                Logger.forTag(FB_sas_DownloadFragment.this.tag).log(": was in disbaled");
                            }
                        }
                    } else if (id == R.id.action_delete_file) {
                        if (FB_sas_DownloadFragment.this.disabledActions != null) {
                            if (!Arrays.asList(FB_sas_DownloadFragment.this.disabledActions).contains(4)) {
                                FB_sas_DownloadFragment.this.showDeleteFileDialog(FB_sas_DownloadFragment.this.clickedDownload);
                            } else {
                                Snackbar.make(FB_sas_DownloadFragment.this.recyclerView, "Function not available", Snackbar.LENGTH_SHORT).show();
                                Logger.forTag(FB_sas_DownloadFragment.this.tag).log(": was in disbaled");
                            }
                        }
                    } else if (id == R.id.action_pause) {
                        if (FB_sas_DownloadFragment.this.disabledActions != null) {
                            if (!Arrays.asList(FB_sas_DownloadFragment.this.disabledActions).contains(5)) {
                                FB_sas_DownloadFragment.this.pauseDownload(FB_sas_DownloadFragment.this.clickedDownload);
                            } else {
                                Snackbar.make(FB_sas_DownloadFragment.this.recyclerView, "Function not available", Snackbar.LENGTH_SHORT).show();
                                Logger.forTag(FB_sas_DownloadFragment.this.tag).log(": was in disbaled");
                            }
                        }
                    } else if (id == R.id.action_resume && FB_sas_DownloadFragment.this.disabledActions != null) {
                        if (!Arrays.asList(FB_sas_DownloadFragment.this.disabledActions).contains(6)) {
                            FB_sas_DownloadFragment.this.resumeDownload(FB_sas_DownloadFragment.this.clickedDownload);
                        } else {
                            Snackbar.make(FB_sas_DownloadFragment.this.recyclerView, "Function not available", Snackbar.LENGTH_SHORT).show();
                            Logger.forTag(FB_sas_DownloadFragment.this.tag).log(": was in disbaled");
                        }
                    }


                }
            });

            menuBuilder.build().show();
        }
    }

    public final void observeDownloadList() {
        // Activity-scoped, so this is the same DownloadViewModel instance that other fragments of
        // this activity get from the same factory.
        final DownloadViewModel activityViewModel = new ViewModelProvider(getActivity(), this.viewModelFactory).get(DownloadViewModel.class);
        activityViewModel.getDownloads().observe(this, downloadList -> {
            // An empty or null list leaves the adapter's rows as they are. It hands the decision
            // about the empty screen to EmptyStateObserver, which watches the download count.
            if (downloadList == null || downloadList.size() <= 0) {
                activityViewModel.getDownloadCount().observe(this, new EmptyStateObserver(this));
                return;
            }
            // A non-empty list replaces the adapter's contents wholesale, then the list is shown
            // and the empty view is hidden.
            FB_sas_DownloadFragment.this.adapter.setDownloads(downloadList);
            FB_sas_DownloadFragment.this.rootView.findViewById(R.id.emptyView).setVisibility(View.GONE);
            FB_sas_DownloadFragment.this.recyclerView.setVisibility(View.VISIBLE);
            FB_sas_DownloadFragment.this.bottomLayout.setVisibility(View.GONE);
        });
    }

    public void observeSources() {
        // onCreateView calls this before onActivityCreated, so injecting here makes sure
        // viewModelFactory and selectedDownloadLiveData are set before they are read below.
        AndroidSupportInjection.inject(this);
        // Only a value of exactly 1 selects the finished list; every other value selects the
        // running one.
        if (this.viewState == 1) {
            observeCompletedDownloads();
        } else {
            observeDownloadList();
        }
        // Null values, such as the one onResume sets, are skipped.
        this.selectedDownloadLiveData.observe(this, new Observer<Download>() {
            @Override
            public void onChanged(Download download) {
                if (download != null) {
                    FB_sas_DownloadFragment.this.updateDownloadList(download, false);
                }
            }
        });
        // A new DownloadEventLiveData is built on every call. Its values take the completion-event
        // path in updateDownloadList.
        new DownloadEventLiveData(DownloadApp.getAppContext()).observe(this, new Observer<Download>() {
            @Override
            public void onChanged(Download download) {
                if (download != null) {
                    FB_sas_DownloadFragment.this.updateDownloadList(download, true);
                }
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing first stops items from stacking up when this runs again. The menu resource is
        // then picked by the same viewState test as observeSources.
        menu.clear();
        if (this.viewState == 1) {
            inflater.inflate(2131558411, menu);
        } else {
            inflater.inflate(2131558412, menu);
        }
    }

    @Override
    public void onOptionsClick(int pos) {
        // Despite its name, this opens the row's pageUrl in the same two ways as the open URL menu
        // action.
        if (this.adapter.getItemCount() > pos) {
            Download download = (Download) this.adapter.getItem(pos);
            if (getActivity() == null || !(getActivity() instanceof StartActivityFBsas)) {
                Intent openIntent = new Intent(getActivity(), StartActivityFBsas.class);
                openIntent.setData(Uri.parse(download.pageUrl));
                startActivity(openIntent);
                return;
            }
            ((StartActivityFBsas) getActivity()).openUrl(download.pageUrl, true);
            ((StartActivityFBsas) getActivity()).showBrowser();
        }
    }

    public void resumeDownload(Download download) {
        // Only a paused download resumes, with isRetry false, so its partial files are kept. Every
        // other status takes the full retry path, which deletes them.
        if (download.status.equals("STATUS_PAUSED")) {
            Logger.forTag(this.tag).log("resume: resume called");
            startDownload(download, false);
            return;
        }
        retryDownload(download);
    }

    public void shareDownload(Download download) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        // The type checks are independent. A type matching none of the four leaves the intent
        // without a MIME type.
        if (download.type.equals("DATA_VIDEO")) {
            shareIntent.setType("video/*");
        }
        if (download.type.equals("DATA_AUDIO")) {
            shareIntent.setType("audio/*");
        }
        if (download.type.equals("DATA_IMAGE")) {
            shareIntent.setType("image/*");
        }
        if (download.type.equals("DATA_DOC")) {
            shareIntent.setType("doc/*");
        }
        // The extra text is a string resource followed by a store page address built from this
        // app's package name.
        shareIntent.putExtra(Intent.EXTRA_TEXT, DownloadApp.instance.getResources().getString(2131820963) + " http://play.google.com/store/apps/details?id=" + DownloadApp.instance.getPackageName());
        // The stream URI comes from FileUriUtil for the file at download.path.
        shareIntent.putExtra(Intent.EXTRA_STREAM, FileUriUtil.getFileUri(new File(download.path), getActivity().getApplicationContext()));
        // The chosen app may read the shared file URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        // A chooser lets the user pick the receiving app.
        startActivity(Intent.createChooser(shareIntent, getString(2131820962)));
    }

    /**
     * Synchronized because both observers and the dialog callbacks change adapter.items. Matching
     * uses Download.equals through contains and indexOf. isCompletionEvent true means the event
     * comes from DownloadEventLiveData, and false means it comes from selectedDownloadLiveData.
     */
    public final synchronized void updateDownloadList(Download download, boolean isCompletionEvent) {
        if (isCompletionEvent) {
            // In the finished list a completion event only appends a missing entry. In the running
            // list it only removes the matching entry.
            if (this.viewState == 1) {
                if (!this.adapter.items.contains(download)) {
                    this.adapter.items.add(download);
                    this.adapter.notifyItemInserted(this.adapter.items.indexOf(download));
                }
            } else if (this.adapter.items.contains(download)) {
                int index = this.adapter.items.indexOf(download);
                if (index > -1) {
                    this.adapter.items.remove(index);
                    this.adapter.notifyItemRemoved(index);
                }
            }
        } else {
            // Skips the value this fragment just pushed from retryDownload or a dialog, since
            // those callers already changed the list themselves.
            if (this.currentDownload != null && this.currentDownload.equals(download)) {
                return;
            }
            Logger.forTag(tag).log("onChanged: downloadLiveData " + download);
            // In the finished list only completed downloads are added; updates with any other
            // status are ignored there.
            if (this.viewState == 1) {
                if (download.status.equals("STATUS_COMPLETED")) {
                    if (!this.adapter.items.contains(download)) {
                        this.adapter.items.add(download);
                        this.adapter.notifyItemInserted(this.adapter.items.indexOf(download));
                    }
                    // Observes the completed query again after adding, so the list is refreshed
                    // from the database.
                    observeCompletedDownloads();
                }
            } else if (download.status.equals("STATUS_COMPLETED")) {
                if (this.adapter.items.contains(download)) {
                    int index = this.adapter.items.indexOf(download);
                    if (index > -1) {
                        this.adapter.items.remove(index);
                        this.adapter.notifyItemRemoved(index);
                    }
                }
            } else if (!this.adapter.items.contains(download)) {
                this.adapter.items.add(download);
                this.adapter.notifyItemInserted(this.adapter.items.indexOf(download));
            } else {
                // Replaces the equal element with the new object at the same index. For example, a
                // paused entry at index 2 receiving a progress update is set at 2 and redrawn with
                // notifyItemChanged(2).
                this.adapter.items.set(this.adapter.items.indexOf(download), download);
                this.adapter.notifyItemChanged(this.adapter.items.indexOf(download));
            }
        }
    }

    public void retryDownload(Download download) {
        // The listener is stopped first, so it does not record progress for the task being
        // discarded.
        if (this.statusListener != null) {
            this.statusListener.onDownloadStopped(download);
        }
        // currentDownload is set before setValue, because setValue delivers to the observer
        // straight away and that observer compares against currentDownload.
        this.currentDownload = download;
        this.selectedDownloadLiveData.setValue(download);
        // The long id is cast to int to look up the running task. Its runner is paused so the old
        // transfer stops before the file is deleted.
        if (DownloadTaskManager.getInstance().getTask((int) download.id) != null && DownloadTaskManager.getInstance().getTask((int) download.id).getRunner() != null) {
            DownloadTaskManager.getInstance().getTask((int) download.id).getRunner().pause();
        }
        if (this.viewModel == null) {
            this.viewModel = new ViewModelProvider(this, this.viewModelFactory).get(DownloadViewModel.class);
        }
        // The stored row is deleted here and inserted again by startDownload, possibly under a new
        // id.
        this.viewModel.deleteDownload(download);
        // In the finished list the completed query is observed again, so the deleted row drops
        // out.
        if (this.viewState == 1) {
            observeCompletedDownloads();
        }
        // isRetry true deletes both the file and its ".temp" companion, so the download starts
        // from zero.
        startDownload(download, true);
    }

    public final void observeCompletedDownloads() {
        if (this.viewModel == null) {
            this.viewModel = new ViewModelProvider(this, this.viewModelFactory).get(DownloadViewModel.class);
        }
        // Each call adds another observer to the completed-downloads LiveData.
        this.viewModel.observeCompletedDownloads().observe(this, new Observer<List<Download>>() {
            @Override
            public void onChanged(List<Download> downloadList) {
                // A null or empty result does not show the empty screen by itself; it waits for
                // the total download count.
                if (downloadList == null || downloadList.size() <= 0) {
                    FB_sas_DownloadFragment.this.viewModel.getDownloadCount().observe(FB_sas_DownloadFragment.this, new Observer<Long>() {
                        @Override
                        public void onChanged(Long count) {
                            // The empty view appears only when the count is null or not positive.
                            // Otherwise nothing changes, and the previous rows stay.
                            if (count == null || count <= 0) {
                                FB_sas_DownloadFragment.this.rootView.findViewById(R.id.emptyView).setVisibility(View.VISIBLE);
                                FB_sas_DownloadFragment.this.recyclerView.setVisibility(View.GONE);
                                FB_sas_DownloadFragment.this.bottomLayout.setVisibility(View.GONE);
                                // On the empty screen, tapping the image opens the help activity.
                                FB_sas_DownloadFragment.this.rootView.findViewById(R.id.emptyImage).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent helpIntent = new Intent(FB_sas_DownloadFragment.this.getActivity(), Fb_help.class);
                                        FB_sas_DownloadFragment.this.startActivity(helpIntent);
                                    }
                                });
                            }
                        }
                    });
                } else {
                    // entries whose file is gone are removed from the database
                    List<Download> toDelete = new CopyOnWriteArrayList<>();
                    // The size is read once, before the loop walks the list.
                    int size = downloadList.size();
                    for (int i = 0; i < size; i++) {
                        Download download = downloadList.get(i);
                        // Rows whose file is missing are still handed to the adapter below. Only
                        // their stored entries are deleted afterwards.
                        if (!new File(download.path).exists()) {
                            toDelete.add(download);
                        }
                    }
                    FB_sas_DownloadFragment.this.adapter.setDownloads(downloadList);
                    FB_sas_DownloadFragment.this.rootView.findViewById(R.id.emptyView).setVisibility(View.GONE);
                    FB_sas_DownloadFragment.this.recyclerView.setVisibility(View.VISIBLE);
                    FB_sas_DownloadFragment.this.bottomLayout.setVisibility(View.GONE);
                    if (toDelete.size() > 0) {
                        FB_sas_DownloadFragment.this.viewModel.deleteDownloads(toDelete);
                    }
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view and every widget found below must exist before observeSources runs at the end
        // of setup.
        this.rootView = inflater.inflate(2131492937, container, false);
        Logger.forTag(tag).log("onCreateView: ");
        Bundle args = getArguments();
        // Arguments set the initial mode. A saved state, checked second, takes precedence over
        // them.
        if (args != null && args.containsKey("state")) {
            this.viewState = args.getInt("state");
        }
        if (savedInstanceState != null && savedInstanceState.containsKey("state")) {
            this.viewState = savedInstanceState.getInt("state");
        }
        this.recyclerView = this.rootView.findViewById(R.id.recyclevie);
        this.bottomLayout = this.rootView.findViewById(R.id.bottom);
        // A one-column GridLayoutManager lays rows out as a single vertical list.
        this.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        int spacing = getResources().getDimensionPixelSize(2131165553);
        this.recyclerView.addItemDecoration(new SpacingItemDecoration(spacing));
        // Rows animate in with an overshoot interpolator with a tension of 1.0.
        this.recyclerView.setItemAnimator(new OvershootItemAnimator(new OvershootInterpolator(1.0f)));
        this.recyclerView.setHasFixedSize(true);
        this.adapter = new DownloadAdapter(getActivity(), this);
        this.adapter.refreshItems(true);
        this.recyclerView.setAdapter(this.adapter);
        // Observers are attached with the fragment as lifecycle owner, so they only receive values
        // while it is started.
        observeSources();
        ((AppCompatActivity) getActivity()).setSupportActionBar(this.rootView.findViewById(R.id.toolbar));
        ActionBar ab = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (ab != null) {
            ab.setDisplayShowTitleEnabled(true);
            // The title is chosen by viewState 0 versus any other value, while the list source is
            // chosen by viewState 1.
            ab.setTitle(this.viewState == 0 ? 2131820911 : 2131820636);
            ab.setDisplayHomeAsUpEnabled(false);
            ab.setDisplayShowHomeEnabled(false);
            ab.setDisplayShowHomeEnabled(false);
            ab.setDisplayUseLogoEnabled(false);
            ab.setDisplayShowCustomEnabled(false);
        }
        Logger.forTag(tag).log("onCreateView state was " + this.viewState);
        return this.rootView;
    }

    /**
     * Only an in-progress download is paused, and its stored status becomes STATUS_PAUSED, so the
     * next tap or the menu resumes it. Any other status restarts it through retryDownload.
     */
    public void pauseDownload(Download download) {
        if (download.status.equals("STATUS_IN_PROGRESS")) {
            Logger.forTag(this.tag).log("pause: pause called");
            // The runner is paused only if both the task and its runner exist; otherwise only the
            // stored status changes.
            if (!(DownloadTaskManager.getInstance().getTask((int) download.id) == null || DownloadTaskManager.getInstance().getTask((int) download.id).getRunner() == null)) {
                DownloadTaskManager.getInstance().getTask((int) download.id).getRunner().pause();
            }
            if (this.viewModel == null) {
                this.viewModel = new ViewModelProvider(this, this.viewModelFactory).get(DownloadViewModel.class);
            }
            // The status changes on the same object the callers took from the adapter.
            // updateDownload stores it, and notifyItemChanged redraws the row with the new status.
            download.status = "STATUS_PAUSED";
            this.viewModel.updateDownload(download);
            if (this.adapter.items.contains(download)) {
                int index = this.adapter.items.indexOf(download);
                if (index > -1) {
                    this.adapter.notifyItemChanged(index);
                    return;
                }
                return;
            }
            return;
        }
        retryDownload(download);
    }

    @Override
    public void onSaveClick(int pos) {
        if (this.adapter.getItemCount() > pos) {
            Download download = (Download) this.adapter.getItem(pos);
            String str = download.status;
            // Completed downloads and a null status do nothing. For example, failed or error leads
            // to retry, paused leads to resume, and anything else goes to pauseDownload, which
            // retries statuses other than in progress.
            if (str != null && !str.equals("STATUS_COMPLETED")) {
                if (download.status.equals("STATUS_FAILED") || download.status.equals("DATA_STATUS_ERROR")) {
                    retryDownload(download);
                } else if (download.status.equals("STATUS_PAUSED")) {
                    resumeDownload(download);
                } else {
                    pauseDownload(download);
                }
            }
        }
    }

    public void showDeleteFileDialog(Download download) {
        // Without an attached activity no dialog is built.
        if (getActivity() != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), 2131886338);
            builder.setTitle(download.fileName);
            builder.setMessage(getString(2131820672));
            builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The confirm path stops the listener, marks currentDownload and pushes it,
                    // pauses the runner, deletes the stored row and then removes the list row, in
                    // that order.
                    if (FB_sas_DownloadFragment.this.statusListener != null) {
                        FB_sas_DownloadFragment.this.statusListener.onDownloadStopped(download);
                    }
                    FB_sas_DownloadFragment.this.currentDownload = download;
                    // Unlike retryDownload, this path checks for null before pushing.
                    if (FB_sas_DownloadFragment.this.selectedDownloadLiveData != null) {
                        FB_sas_DownloadFragment.this.selectedDownloadLiveData.setValue(download);
                    }
                    if (!(DownloadTaskManager.getInstance().getTask((int) download.id) == null || DownloadTaskManager.getInstance().getTask((int) download.id).getRunner() == null)) {
                        DownloadTaskManager.getInstance().getTask((int) download.id).getRunner().pause();
                    }
                    if (FB_sas_DownloadFragment.this.viewModel == null) {
                        FB_sas_DownloadFragment.this.viewModel = new ViewModelProvider(FB_sas_DownloadFragment.this, FB_sas_DownloadFragment.this.viewModelFactory).get(DownloadViewModel.class);
                    }
                    FB_sas_DownloadFragment.this.viewModel.deleteDownload(download);
                    if (FB_sas_DownloadFragment.this.adapter.items.contains(download)) {
                        int index = FB_sas_DownloadFragment.this.adapter.items.indexOf(download);
                        if (index > -1) {
                            // The row is removed by object, and the index was taken beforehand so
                            // notifyItemRemoved gets the right position.
                            FB_sas_DownloadFragment.this.adapter.items.remove(download);
                            FB_sas_DownloadFragment.this.adapter.notifyItemRemoved(index);
                        }
                    }
                    // Both the finished file and the ".temp" partial file are deleted. An
                    // exception is only logged, so the rest of the confirm steps still run.
                    try {
                        File file = new File(download.path);
                        if (file.exists()) {
                            file.delete();
                        }
                        File tempFile = new File(download.path + ".temp");
                        if (tempFile.exists()) {
                            tempFile.delete();
                        }
                    } catch (Exception e) {
                        Logger.forTag(FB_sas_DownloadFragment.this.tag).log("onClick: delete file " + e);
                    }
                    // Stamps the view model's lastUpdateTime with the current time after the file
                    // is gone.
                    FB_sas_DownloadFragment.this.viewModel.lastUpdateTime.setValue(System.currentTimeMillis());
                    // Listeners get the numeric id once everything else has been removed.
                    FB_sas_DownloadFragment.this.removalNotifier.notifyDownloadRemoved(download.id);
                    dialog.cancel();
                }
            });
            builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            // No dialog is shown while the activity is finishing.
            if (!getActivity().isFinishing()) {
                builder.show();
            }
        }
    }

    public void showRemoveDialog(final Download download) {
        // Unlike the delete-file dialog, this one deletes only the stored entry and leaves the
        // file on disk.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), 2131886338);
        builder.setTitle(2131820668);
        builder.setMessage(download.fileName);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only unfinished downloads are stopped and paused first; a completed one only
                // loses its stored row.
                if (!"STATUS_COMPLETED".equals(download.status)) {
                    if (FB_sas_DownloadFragment.this.statusListener != null) {
                        FB_sas_DownloadFragment.this.statusListener.onDownloadStopped(download);
                    }
                    FB_sas_DownloadFragment.this.currentDownload = download;
                    FB_sas_DownloadFragment.this.selectedDownloadLiveData.setValue(download);
                    if (!(DownloadTaskManager.getInstance().getTask((int) download.id) == null || DownloadTaskManager.getInstance().getTask((int) download.id).getRunner() == null)) {
                        DownloadTaskManager.getInstance().getTask((int) download.id).getRunner().pause();
                    }
                }
                // When the row is in the adapter it is removed locally. Otherwise observeSources
                // runs again to reload the list from the database.
                if (FB_sas_DownloadFragment.this.adapter.items.contains(download)) {
                    if (FB_sas_DownloadFragment.this.viewModel == null) {
                        FB_sas_DownloadFragment.this.viewModel = new ViewModelProvider(FB_sas_DownloadFragment.this, FB_sas_DownloadFragment.this.viewModelFactory).get(DownloadViewModel.class);
                    }
                    FB_sas_DownloadFragment.this.viewModel.deleteDownload(download);
                    // The index is taken before removal so notifyItemRemoved gets the row's old
                    // position.
                    int index = FB_sas_DownloadFragment.this.adapter.items.indexOf(download);
                    FB_sas_DownloadFragment.this.adapter.items.remove(download);
                    FB_sas_DownloadFragment.this.adapter.notifyItemRemoved(index);
                } else {
                    if (FB_sas_DownloadFragment.this.viewModel == null) {
                        FB_sas_DownloadFragment.this.viewModel = new ViewModelProvider(FB_sas_DownloadFragment.this, FB_sas_DownloadFragment.this.viewModelFactory).get(DownloadViewModel.class);
                    }
                    FB_sas_DownloadFragment.this.viewModel.deleteDownload(download);
                    FB_sas_DownloadFragment.this.observeSources();
                }
                // Runs in both branches, after the stored row was deleted.
                FB_sas_DownloadFragment.this.removalNotifier.notifyDownloadRemoved(download.id);
            }
        });
        builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        // As in the delete-file dialog, the dialog is skipped while the activity is finishing.
        if (!getActivity().isFinishing()) {
            builder.show();
        }
    }

    public void startDownload(Download download, boolean isRetry) {
        // TextUtils.isEmpty also treats null as empty, so a download missing its URL or file name
        // is left untouched.
        if (!TextUtils.isEmpty(download.downloadUrl) && !TextUtils.isEmpty(download.fileName)) {
            if (this.viewModel == null) {
                this.viewModel = new ViewModelProvider(this, this.viewModelFactory).get(DownloadViewModel.class);
            }
            File file = new File(download.path);
            // A retry deletes the old file and its ".temp" partial. A resume keeps them so the
            // transfer can continue.
            if (isRetry) {
                if (file.exists()) {
                    file.delete();
                }
                File temp = new File(file.getAbsolutePath() + ".temp");
                if (temp.exists()) {
                    temp.delete();
                }
            }
            // The id is derived from the URL and the absolute path. For example, the same URL
            // saved to the same path yields the same id, so the old row is kept and simply
            // overwritten below.
            int downloadId = DownloadIdUtil.generateId(download.downloadUrl, file.getAbsolutePath(), false);
            DownloadRequest task = DownloadManager.getInstance().newRequest(download.downloadUrl);
            task.setDestination(file.getAbsolutePath());
            task.setCallbackProgressTimes(100);
            // The shared statusListener receives the progress callbacks for this request.
            task.setListener(this.statusListener);
            // The request starts before the stored row is updated, so the status written below is
            // set right after the transfer begins.
            task.start();
            long downloadLongId = downloadId;
            // the stored entry is replaced when the generated id differs
            if (downloadLongId != download.id) {
                this.viewModel.deleteDownload(download);
            }
            // The object passed in is changed in place, so callers holding it see the new id and
            // the queued status.
            download.id = downloadLongId;
            download.status = "STATUS_QUEUED";
            this.viewModel.insertDownload(download);
        }
    }

    public void openFile(File file, String mime) {
        try {
            // The suffix test is case-sensitive. "clip.mp4" goes to PlayerActivity, while
            // "CLIP.MP4" takes the chooser path with the given MIME type.
            if (file.getName().endsWith(".mp4") || file.getName().endsWith(".webm") || file.getName().endsWith(".3gp") || file.getName().endsWith(".mkv")) {
                Intent openIntent = new Intent(getActivity(), PlayerActivity.class);
                openIntent.putExtra("DATA", file.getAbsolutePath());
                ArrayList<String> list = new ArrayList<>();
                list.add(file.getAbsolutePath());
                // The player receives the path twice, as "DATA" and as a one-element "VIDEO_LIST".
                openIntent.putStringArrayListExtra("VIDEO_LIST", list);
                startActivity(openIntent);
                return;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri fileUri;
            // Below Android N a plain file URI is used. From N on, FileProvider issues a content
            // URI under the package name plus ".provider", and the chosen app gets read
            // permission.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                fileUri = Uri.fromFile(file);
            } else {
                fileUri = FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".provider", file);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            intent.setDataAndType(fileUri, mime);
            // Wrapping the intent in a chooser lets the user pick which app opens the file.
            startActivity(Intent.createChooser(intent, getString(2131820891)));

        } catch (ActivityNotFoundException e) {
            // When no app can handle the intent, a short Snackbar is shown instead.
            Snackbar.make(this.recyclerView, 2131820573, Snackbar.LENGTH_SHORT).show();
        }

    }


}
