/*
 * Looks up four views by resource id in the inflated layout and writes them into the fragment's
 * public fields, and later sets those fields back to null. The constructor must run once the
 * layout view exists. Each binding can be unbound only once, because a second call to unbind finds
 * target null and throws.
 */
package com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.statussaver.ui.main.recentscreen;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.R;

/**
 * Binds RecentPicsFragment's view fields (also for SavedPicsFragment, which extends it).
 */
public class RecentPicsFragment_ViewBinding implements Unbinder {
    public RecentPicsFragment target;

    public RecentPicsFragment_ViewBinding(RecentPicsFragment fragment, View view) {
        this.target = fragment;
        // Each lookup throws if the id is missing or the view has a different type, and the quoted
        // string names the field in that error.
        fragment.recyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        fragment.swipeRefreshLayout = Utils.findRequiredViewAsType(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        fragment.progressBar = Utils.findRequiredViewAsType(view, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        fragment.noRecentImagesMsgTextView = Utils.findRequiredViewAsType(view, R.id.no_recent_images_msg_textview, "field 'noRecentImagesMsgTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        RecentPicsFragment fragment = this.target;
        // A null target means unbind has already run on this binding.
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind fail at once, and nulling the fields stops
        // the fragment from keeping the old views alive.
        this.target = null;
        fragment.recyclerView = null;
        fragment.swipeRefreshLayout = null;
        fragment.progressBar = null;
        fragment.noRecentImagesMsgTextView = null;
    }
}
