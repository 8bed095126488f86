/*
 * Connects one pager page's ViewHolder to the views inside that inflated page. The constructor
 * looks up pager_ImageView, playLayout and playButton under source and stores them in the holder's
 * fields, failing if any id is missing or has the wrong class, and unbind clears those fields
 * again.
 */
package com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.vault.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.R;

public class ImageViewerActivity$ImagePagerAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ImageViewerActivity.ImagePagerAdapter.ViewHolder target;

  public ImageViewerActivity$ImagePagerAdapter$ViewHolder_ViewBinding(
      ImageViewerActivity.ImagePagerAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.pager_ImageView, "field 'imageView'", ImageView.class);
    target.playLayout = Utils.findRequiredViewAsType(source, R.id.playLayout, "field 'playLayout'", LinearLayout.class);
    target.playVideoView = Utils.findRequiredViewAsType(source, R.id.playButton, "field 'playVideoView'", ImageView.class);
  }

  @Override
  public void unbind() {
    ImageViewerActivity.ImagePagerAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.playLayout = null;
    target.playVideoView = null;
  }
}
