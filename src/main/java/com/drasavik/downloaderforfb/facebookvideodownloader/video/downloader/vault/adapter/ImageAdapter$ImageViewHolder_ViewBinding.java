/*
 * Wires the three view fields of an ImageAdapter.ImageViewHolder to child views of its item layout
 * by id, and clears them again when unbound. The constructor does all lookups at once, and unbind
 * may be called only once.
 */
package com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.vault.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ImageAdapter$ImageViewHolder_ViewBinding implements Unbinder {
    public ImageAdapter.ImageViewHolder target;

    public ImageAdapter$ImageViewHolder_ViewBinding(ImageAdapter.ImageViewHolder target, View source) {
        this.target = target;

        target.imageView = Utils.findRequiredViewAsType(source, 2131296532, "field 'imageView'", ImageView.class);
        target.playVideoView = Utils.findRequiredViewAsType(source, 2131296319, "field 'playVideoView'", ImageView.class);
        target.selectView = Utils.findRequiredViewAsType(source, 2131296552, "field 'selectView'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ImageAdapter.ImageViewHolder target = this.target;
        // A second unbind finds target already null and fails here, so each binding is released
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
        target.playVideoView = null;
        target.selectView = null;
    }
}
