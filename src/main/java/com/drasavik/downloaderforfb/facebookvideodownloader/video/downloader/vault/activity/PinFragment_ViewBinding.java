/*
 * Fills the fragment's seven view fields from the inflated layout and clears them again. The
 * constructor looks up each field by its id; findRequiredViewAsType fails, quoting the field
 * description, when a view is missing or has another type. unbind nulls all seven fields and the
 * target reference, so a second call throws IllegalStateException.
 */
package com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.vault.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.R;
import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.vault.view.AutoFitRecyclerView;

public class PinFragment_ViewBinding implements Unbinder {
  public PinFragment target;

  public PinFragment_ViewBinding(PinFragment target, View source) {
    this.target = target;

    target.launcherIcon = Utils.findRequiredViewAsType(source, R.id.launcherIcon, "field 'launcherIcon'", ImageView.class);
    target.textMessage = Utils.findRequiredViewAsType(source, R.id.text_message, "field 'textMessage'", TextView.class);
    target.forgetPassword = Utils.findRequiredViewAsType(source, R.id.forgetPasswrod, "field 'forgetPassword'", ImageView.class);
    target.editPin = Utils.findRequiredViewAsType(source, R.id.editPin, "field 'editPin'", EditText.class);
    target.backspace = Utils.findRequiredViewAsType(source, R.id.backspace, "field 'backspace'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.autoFitRecyclerView, "field 'recyclerView'", AutoFitRecyclerView.class);
    target.activitySetPin = Utils.findRequiredViewAsType(source, R.id.activity_set_pin, "field 'activitySetPin'", CoordinatorLayout.class);
  }

  @Override
  public void unbind() {
    PinFragment target = this.target;
    // target is set to null right after this check, so a repeated unbind fails here and does not
    // pass silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.launcherIcon = null;
    target.textMessage = null;
    target.forgetPassword = null;
    target.editPin = null;
    target.backspace = null;
    target.recyclerView = null;
    target.activitySetPin = null;
  }
}
