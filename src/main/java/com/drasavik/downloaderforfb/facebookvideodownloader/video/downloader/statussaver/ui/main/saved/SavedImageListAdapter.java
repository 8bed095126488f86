/*
 * Reuses the status grid adapter for saved images; only the long press changes.
 */
package com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.statussaver.ui.main.saved;

import android.content.Context;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.statussaver.data.model.ImageModel;
import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.statussaver.ui.main.recentscreen.RecentImageListAdapter;

/**
 * Grid of saved images: a long press asks to remove the image.
 */
public class SavedImageListAdapter extends RecentImageListAdapter {

    public SavedImageListAdapter(Context context) {
        super(context);
    }

    @Override
    public void onLongClick(ImageModel image, int position) {
        // Unlike the parent, a long press here ignores isSelected and always asks for removal.
        listener.onRequestDelete(image, position);
    }
}
