/*
 * Fills the activity's bottom bar, pager and toolbar fields from the views under source, and each
 * lookup requires its id to exist with the expected class. unbind sets the three fields back to
 * null and drops the target, so it works once; a second call throws IllegalStateException.
 */
package com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.vault.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.R;

public class ImageViewerActivity_ViewBinding implements Unbinder {
  public ImageViewerActivity target;

  public ImageViewerActivity_ViewBinding(ImageViewerActivity target, View source) {
    this.target = target;

    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'bottomLayout'", LinearLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mViewPager'", ViewPager.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    ImageViewerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail the check above.
    this.target = null;

    target.bottomLayout = null;
    target.mViewPager = null;
    target.mToolbar = null;
  }
}
