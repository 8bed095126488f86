/*
 * Reuses the recent-images screen for the saved folder. loadImages reads getSavedImages instead,
 * and an empty list shows the empty state with the "no images saved" text. Each fragment instance
 * subscribes one callback to the repository's change notifier, so every successful save or remove
 * reloads the list. Tapping an image starts the slider with the image, type 1 and the tapped
 * cell's transition name.
 */
package com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.statussaver.ui.main.saved;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.R;
import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.statussaver.data.model.ImageModel;
import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.statussaver.ui.imageslider.ImageSliderActivity;
import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.statussaver.ui.main.recentscreen.RecentPicsFragment;

import java.util.List;

import unnamed.ResultCallback;

/**
 * The recent screen over the saved images: the slider opens them as type 1.
 */
public class SavedPicsFragment extends RecentPicsFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // This runs after super.onCreateView, so the bound text view already exists and its
        // empty-state text can be replaced.
        noRecentImagesMsgTextView.setText(R.string.no_images_saved);
        // The null check stops later view creations on the same instance from subscribing a second
        // callback.
        if (changeCallback == null) {
            changeCallback = new ResultCallback<ImageModel>() {
                @Override
                public void call(ImageModel image) {
                    // The published image is ignored, and the whole saved list is read again.
                    loadImages();
                }
            };
            repository.getChangeNotifier().subscribe(changeCallback);
        }
        return view;
    }

    @Override
    public void loadImages() {
        List<ImageModel> pictures = repository.getSavedImages();
        if (!pictures.isEmpty()) {
            showImages(pictures);
        } else {
            showEmptyState();
        }
    }

    @Override
    public void openImageSlider(int position, ImageModel image) {
        Intent intent = new Intent(getActivity(), ImageSliderActivity.class);
        intent.putExtra("imageType", 1);
        intent.putExtra("imageData", image);
        // The cell is found through the layout manager at the adapter position that was tapped.
        intent.putExtra("imageTransitionName", ViewCompat.getTransitionName(layoutManager.findViewByPosition(position)));
        startActivity(intent);
    }
}
