/*
 * Shows gallery images in a grid. When the fragment is created, it first injects its dependencies,
 * then builds its view model from the injected factory and starts observing the item list. The
 * view is inflated and bound later, when the recycler gets a fresh grid layout manager and an
 * adapter that reports item selection back to this fragment.
 */
package com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.vault.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.R;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.vault.adapter.ImageAdapter;
import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.vault.helper.MGridLayoutManager;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;

import unnamed.AndroidSupportInjection;
import unnamed.BaseFragment;
import unnamed.GalleryDao;
import unnamed.GalleryItem;
import unnamed.GalleryViewModel;
import unnamed.Logger;
import unnamed.RecyclerScrollListener;

public class ImagesFragment extends BaseFragment implements View.OnClickListener, ImageAdapter.SelectionListener {

    public String TAG = ImagesFragment.class.getSimpleName();

    /**
     * Set by inject(); configureViewModel reads it, so injection has to happen first.
     */
    public ViewModelProvider.Factory viewModelFactory;

    public Executor executor;

    public GalleryDao galleryDao;

    @BindView(2131296691)
    public RecyclerView mRecyclerView;

    @BindView(R.id.title)
    public TextView title;

    public ImageAdapter imageAdapter;
    public GalleryViewModel actionMode;


    public final void inject() {
        AndroidSupportInjection.inject(this);
    }

    public final void configureViewModel() {
        // Without arguments the view model is never created, and actionMode stays null.
        if (getArguments() == null) {
            return;
        }
        getArguments().getInt("album_type");
        Logger.tag(TAG).log("configureViewModel: called in mainFragment", new Object[0]);
        // Scoped to this fragment, so the same instance is returned on configuration changes.
        this.actionMode = new ViewModelProvider(ImagesFragment.this, this.viewModelFactory).get(GalleryViewModel.class);
        this.actionMode.init();
        // Passing the fragment as lifecycle owner limits delivery to while the fragment is active
        // and removes the observer when it is destroyed.
        this.actionMode.getItems().observe(this, list -> {

        });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2131492944, container, false);
        ButterKnife.bind(this, view);
        // Clears leftover children and the previous layout manager, because this runs again each
        // time the view is recreated.
        mRecyclerView.removeAllViews();
        mRecyclerView.setLayoutManager(null);
        MGridLayoutManager mLayoutManager = new MGridLayoutManager(getContext());
        mRecyclerView.setLayoutManager(mLayoutManager);
        // The activity is held weakly so the adapter does not keep it alive; this fragment
        // receives selection callbacks.
        imageAdapter = new ImageAdapter(new WeakReference<Context>(getActivity()), ImagesFragment.this);
        mRecyclerView.setAdapter(imageAdapter);
        mRecyclerView.setOnScrollListener(new RecyclerScrollListener());
        mRecyclerView.setNestedScrollingEnabled(false);
        return view;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before configureViewModel, which needs viewModelFactory.
        inject();
        configureViewModel();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void onItemSelected(GalleryItem vaultImage) {

    }

    @Override
    public void onItemDeselected(GalleryItem vaultImage) {

    }

    @Override
    public void onClick(View view) {
        view.getId();
    }
}
