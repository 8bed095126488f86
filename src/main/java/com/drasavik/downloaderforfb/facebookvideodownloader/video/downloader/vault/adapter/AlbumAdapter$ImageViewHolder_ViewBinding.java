/*
 * Binds the three views of one album cell to an AlbumAdapter.ImageViewHolder. The constructor
 * looks each one up by id and type, and findRequiredViewAsType fails if a view is absent or of
 * another class. unbind nulls those fields so the holder stops referencing its views; it may run
 * only once, because a second call finds target cleared and throws.
 */
package com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.vault.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.R;

public class AlbumAdapter$ImageViewHolder_ViewBinding implements Unbinder {
  public AlbumAdapter.ImageViewHolder target;

  @UiThread
  public AlbumAdapter$ImageViewHolder_ViewBinding(AlbumAdapter.ImageViewHolder target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.playVideoView = Utils.findRequiredViewAsType(source, R.id.playVideoView, "field 'playVideoView'", ImageView.class);
    target.selectView = Utils.findRequiredViewAsType(source, R.id.selectView, "field 'selectView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlbumAdapter.ImageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.playVideoView = null;
    target.selectView = null;
  }
}
