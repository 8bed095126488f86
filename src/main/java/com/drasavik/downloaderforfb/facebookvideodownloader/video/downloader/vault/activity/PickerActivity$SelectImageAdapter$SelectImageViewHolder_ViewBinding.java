/*
 * Binds a picker grid cell's holder to its layout: the constructor finds the image, check-mark and
 * base views in the given source and stores them in the holder's fields, and unbind() clears them
 * again.
 */
package com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.vault.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drasavik.downloaderforfb.facebookvideodownloader.R;

public class PickerActivity$SelectImageAdapter$SelectImageViewHolder_ViewBinding implements Unbinder {
  public PickerActivity.SelectImageAdapter.SelectImageViewHolder target;

  public PickerActivity$SelectImageAdapter$SelectImageViewHolder_ViewBinding(PickerActivity.SelectImageAdapter.SelectImageViewHolder target,
      View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.selectView = Utils.findRequiredViewAsType(source, R.id.select, "field 'selectView'", ImageView.class);
    target.base = Utils.findRequiredViewAsType(source, R.id.base, "field 'base'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PickerActivity.SelectImageAdapter.SelectImageViewHolder target = this.target;
    // Nulling target before clearing the fields makes unbind one-shot, so a second call fails fast
    // with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.selectView = null;
    target.base = null;
  }
}
