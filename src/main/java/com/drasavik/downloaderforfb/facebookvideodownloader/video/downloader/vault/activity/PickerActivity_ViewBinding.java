/*
 * Binds the picker screen's toolbar, auto-fitting grid and import button from the given root view
 * into the activity's fields, failing if a required view is absent or of another type; unbind()
 * clears those fields and the stored target.
 */
package com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.vault.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.drasavik.downloaderforfb.facebookvideodownloader.R;
import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.vault.view.AutoFitRecyclerView;

public class PickerActivity_ViewBinding implements Unbinder {
  public PickerActivity target;

  public PickerActivity_ViewBinding(PickerActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", AutoFitRecyclerView.class);
    target.importButton = Utils.findRequiredViewAsType(source, R.id.button, "field 'importButton'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    PickerActivity target = this.target;
    // A cleared target means unbind already ran; repeating it throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRecyclerView = null;
    target.importButton = null;
  }
}
