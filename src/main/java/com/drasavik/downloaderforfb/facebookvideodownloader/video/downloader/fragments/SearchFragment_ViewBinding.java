/*
 * Fills SearchFragment's seven bound view fields by id from the inflated root and clears them
 * again on unbind. Each findRequiredViewAsType lookup fails with an exception when its id is
 * missing from the layout or holds a view of another type, so a layout change must keep every id
 * and type in step. The fragment calls unbind from onDestroyView, leaving its view fields null.
 */
package com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.R;

public class SearchFragment_ViewBinding implements Unbinder {
    /**
     * Non-null while bindings are active; null marks them as cleared.
     */
    public SearchFragment target;

    @UiThread
    public SearchFragment_ViewBinding(SearchFragment target, View source) {
        this.target = target;

        target.searchSuggestionRecycler = Utils.findRequiredViewAsType(source, R.id.search_suggestions, "field 'searchSuggestionRecycler'", RecyclerView.class);
        target.urlInput = Utils.findRequiredViewAsType(source, R.id.getUrl, "field 'urlInput'", AppCompatAutoCompleteTextView.class);
        target.clear = Utils.findRequiredViewAsType(source, R.id.clear, "field 'clear'", ImageView.class);
        target.action = Utils.findRequiredViewAsType(source, R.id.action, "field 'action'", ImageView.class);
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.searchUi = Utils.findRequiredViewAsType(source, R.id.core_ui, "field 'searchUi'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so any later call fails at the check above.
        this.target = null;

        target.searchSuggestionRecycler = null;
        target.urlInput = null;
        target.clear = null;
        target.action = null;
        target.back = null;
        target.toolbar = null;
        target.searchUi = null;
    }
}
