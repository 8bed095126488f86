/*
 * Binds four views of a MainActivity (progress bar, tab layout, toolbar and view pager) from a
 * root view into the activity's fields when constructed, and nulls them all again on unbind. Each
 * lookup goes through ButterKnife's Utils.findRequiredViewAsType, which fails at once if an id is
 * absent or of the wrong type, so a layout change surfaces at bind time.
 */
package com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.statussaver.ui.main;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.R;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields were filled; set to null by unbind, which marks the bindings as
     * cleared.
     */
    public MainActivity target;

    public MainActivity_ViewBinding(MainActivity mainActivity, View view) {
        this.target = mainActivity;
        mainActivity.progressBar = Utils.findRequiredViewAsType(view, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        mainActivity.tabLayout = Utils.findRequiredViewAsType(view, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        mainActivity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        mainActivity.viewPager = Utils.findRequiredViewAsType(view, R.id.pager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        MainActivity mainActivity = this.target;
        // unbind may run only once; a second call finds target already null and throws instead of
        // clearing again.
        if (mainActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        mainActivity.progressBar = null;
        mainActivity.tabLayout = null;
        mainActivity.toolbar = null;
        mainActivity.viewPager = null;
    }
}
