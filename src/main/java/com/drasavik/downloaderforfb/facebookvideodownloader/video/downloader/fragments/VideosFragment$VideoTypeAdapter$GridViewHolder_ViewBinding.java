/*
 * Looks up the grid cell's two required image views, the thumbnail and the check mark, in the item
 * view and stores them in the holder's fields; unbind sets both fields back to null.
 */
package com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.fragments;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.R;

public class VideosFragment$VideoTypeAdapter$GridViewHolder_ViewBinding implements Unbinder {
  private VideosFragment.VideoTypeAdapter.GridViewHolder target;

  @UiThread
  public VideosFragment$VideoTypeAdapter$GridViewHolder_ViewBinding(
      VideosFragment.VideoTypeAdapter.GridViewHolder target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideosFragment.VideoTypeAdapter.GridViewHolder target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.check = null;
  }
}
