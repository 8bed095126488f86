/*
 * Binds ImagesFragment's RecyclerView and title TextView from its inflated layout and nulls both
 * on unbind. A lookup fails if its view is missing, and unbind throws if called twice.
 */
package com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.vault.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ImagesFragment_ViewBinding implements Unbinder {
    public ImagesFragment target;

    public ImagesFragment_ViewBinding(ImagesFragment target, View source) {
        this.target = target;

        // The lookup also checks the view's class, so a view of another type under this id fails
        // here.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, 2131296691, "field 'mRecyclerView'", RecyclerView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    }

    @Override
    public void unbind() {
        ImagesFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.title = null;
    }
}
