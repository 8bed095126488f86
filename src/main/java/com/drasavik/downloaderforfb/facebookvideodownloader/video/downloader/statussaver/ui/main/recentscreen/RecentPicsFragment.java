/*
 * Shows the repository's images in a two-column grid and switches between three visibility states:
 * loading, list and empty. Adapter callbacks route save, delete and click to this fragment. Save
 * and a confirmed delete write to the repository and then reload. The first loadImages also
 * subscribes changeCallback to the repository's change notifier, and onDestroy releases it. A tap
 * opens ImageSliderActivity with the image and the tapped cell's transition name, and results are
 * reported in a restyled, centred Snackbar.
 */
package com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.statussaver.ui.main.recentscreen;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.DownloadApp;
import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.R;
import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.statussaver.data.model.ImageModel;
import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.statussaver.ui.imageslider.ImageSliderActivity;

import java.util.List;

import unnamed.AndroidSupportInjection;
import unnamed.BaseFragment;
import unnamed.DialogHelper;
import unnamed.ImageRepository;
import unnamed.OvershootItemAnimator;
import unnamed.ResultCallback;

public class RecentPicsFragment extends BaseFragment {

    public static RecentPicsFragment newInstance() {
        // The argument bundle stays empty; nothing in this class reads arguments.
        Bundle args = new Bundle();
        RecentPicsFragment fragment = new RecentPicsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.recycler_view) public RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_layout) public SwipeRefreshLayout swipeRefreshLayout;

    public RecentImageListAdapter adapter;
    public ImageRepository repository;

    @BindView(R.id.progress_bar) public ProgressBar progressBar;
    @BindView(R.id.no_recent_images_msg_textview) public TextView noRecentImagesMsgTextView;

    public GridLayoutManager layoutManager;
    public View rootView;
    /** The one subscription of this fragment to the repository's changes; released at destroy. */
    public ResultCallback<ImageModel> changeCallback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);

        // A retained instance keeps changeCallback across activity recreation, so the onCreateView
        // that follows recreation reaches loadImages with a callback already set and does not
        // subscribe twice.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // adapter and repository are never assigned in this class, so they must be set from
        // outside before the lines below use them; injection runs first for that reason.
        AndroidSupportInjection.inject(this);
        rootView = inflater.inflate(2131492941, container, false);

        // Fills the @BindView fields from rootView; every view access below depends on this
        // running first.
        ButterKnife.bind(this, rootView);

        // findViewByPosition on this manager later resolves tapped cells for delete and for the
        // slider transition.
        layoutManager = new GridLayoutManager(getActivity(), 2);

        recyclerView.setItemAnimator(new OvershootItemAnimator(new OvershootInterpolator(1)));
        recyclerView.setLayoutManager(layoutManager);
        adapter.setListener(new RecentImageListAdapter.Listener() {
            @Override
            public void onSave(ImageModel image, int position) {
                saveImage(image);
            }

            @Override
            public void onRequestDelete(ImageModel image, int position) {
                requestDelete(image, position);
            }

            @Override
            public void onImageClick(ImageModel image, int position) {
                RecentPicsFragment.this.onImageClick(image, position);
            }
        });

        recyclerView.setAdapter(adapter);

        // The loading state is visible only briefly, because loadImages replaces it at once: both
        // showImages and showEmptyState call setLoading(false).
        setLoading(true);
        loadImages();

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadImages();
                // The reload runs synchronously, so the refresh indicator can be turned off
                // straight after it.
                swipeRefreshLayout.setRefreshing(false);
            }
        });

        return rootView;
    }

    public void onImageClick(ImageModel image, int position) {
        openImageSlider(position, image);
    }

    /**
     * Saves a copy without a confirmation dialog. requestDelete is the confirmed path.
     */
    public void saveImage(ImageModel image) {
        repository.save(image);
        showSavedToast();
        image.setSaved(true);
        // The reload rebuilds the grid from repository.getImages(), so the list reflects the saved
        // copy.
        loadImages();
    }

    /**
     * Shows the current images or the empty state, then, the first time, subscribes so that later
     * repository changes redraw the screen the same way.
     */
    public void loadImages() {
        List<ImageModel> pictures = repository.getImages();
        if (!pictures.isEmpty()) {
            showImages(pictures);
        } else {
            showEmptyState();
        }
        // After the first subscription, later calls from refresh, save or remove only redraw.
        if (changeCallback != null) {
            return;
        }
        changeCallback = new ResultCallback<ImageModel>() {
            @Override
            public void call(ImageModel image) {
                // The notified image is ignored; the whole list is re-read and the state chosen as
                // above.
                List<ImageModel> pictures = repository.getImages();
                if (!pictures.isEmpty()) {
                    showImages(pictures);
                } else {
                    showEmptyState();
                }
            }
        };
        repository.getChangeNotifier().subscribe(changeCallback);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded because no subscription exists if loadImages never ran.
        if (changeCallback != null) {
            repository.getChangeNotifier().unsubscribe(changeCallback);
        }
    }

    public void showImages(List<ImageModel> pictures) {
        recyclerView.setVisibility(View.VISIBLE);
        setLoading(false);
        noRecentImagesMsgTextView.setVisibility(View.GONE);

        adapter.setImages(pictures);
    }

    public void showEmptyState() {
        setLoading(false);
        noRecentImagesMsgTextView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    /**
     * false shows the recycler even when the list is empty, so showEmptyState must call this
     * before hiding the recycler again.
     */
    public void setLoading(boolean isLoading) {
        if (isLoading) {
            recyclerView.setVisibility(View.GONE);
            noRecentImagesMsgTextView.setVisibility(View.GONE);

            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    public void requestDelete(final ImageModel image, final int position) {
        confirmDelete(image, position);
    }


    public void confirmDelete(final ImageModel imageModel, final int position) {

        String title = getString(2131821000);
        String message = getString(2131820827);


        DialogHelper.createConfirmDialog(getActivity(), title, message, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The cell at position is dropped from the adapter first; removeImage then deletes
                // from the repository and reloads if that succeeds.
                adapter.remove(layoutManager.findViewByPosition(position));
                removeImage(imageModel);
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The negative button only closes the dialog and changes nothing.
                dialog.dismiss();
            }
        }).show();
    }

    public void openImageSlider(int position, ImageModel image) {
        // The tapped cell is looked up so that its image view's transition name can be passed to
        // the slider.
        View selectedImage = layoutManager.findViewByPosition(position);
        ImageView imageView = selectedImage.findViewById(R.id.image_view);

        Intent intent = new Intent(getActivity(), ImageSliderActivity.class);

        Bundle b = new Bundle();
        // Type 0 and the image go in a bundle of extras, and the transition name is added as a
        // separate extra.
        b.putInt("imageType", 0);
        b.putParcelable("imageData", image);
        intent.putExtras(b);

        intent.putExtra("imageTransitionName", ViewCompat.getTransitionName(imageView));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        startActivity(intent);
    }

    public int getScreenHeight() {
        return DownloadApp.getAppContext().getResources().getDisplayMetrics().heightPixels;
    }

    public void removeImage(ImageModel image) {
        // The toast and reload happen only when the repository reports a removal; on false, the
        // screen keeps the adapter state left by the dialog.
        if (repository.remove(image)) {
            showRemovedToast();
            loadImages();
        }
    }

    public void showRemovedToast() {
        showToast(getContext().getString(2131820725));
    }

    public void showSavedToast() {
        showToast(DownloadApp.getAppContext().getResources().getString(2131820726));
    }

    @Override
    @JavascriptInterface
    public void showToast(String message) {
        // The message is anchored to rootView, and its background and text colour replace the
        // Snackbar defaults.
        Snackbar snackbar = Snackbar.make(rootView, message, Snackbar.LENGTH_SHORT);
        snackbar.getView().setBackgroundResource(2131230831);

        View view = snackbar.getView();
        TextView textView = view.findViewById(R.id.snackbar_text);
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        textView.setTextColor(ContextCompat.getColor(DownloadApp.getAppContext(), 2131099906));

        // centred, pushed down by a quarter of the screen height
        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(CoordinatorLayout.LayoutParams.WRAP_CONTENT, CoordinatorLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        // For example, heightPixels 1920 gives a margin of 480 pixels.
        params.setMargins(0, getScreenHeight() / 4, 0, 0);


        // Fresh CoordinatorLayout params replace the snackbar view's own params, which moves it
        // away from its usual place at the bottom.
        view.setLayoutParams(params);
        snackbar.show();
    }

}
