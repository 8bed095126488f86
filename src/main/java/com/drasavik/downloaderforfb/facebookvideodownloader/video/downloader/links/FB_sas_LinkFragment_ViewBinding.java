/*
 * ButterKnife binder: the constructor looks up each view of the fragment's inflated layout by id
 * and stores it in the matching fragment field, and unbind sets those same fields back to null.
 * Utils.findRequiredViewAsType throws an exception naming the field when an id is missing from
 * source or the view has another type, so a mismatch between layout and fields shows up at bind
 * time. The binder keeps the fragment in target until unbind, and a second unbind throws.
 */
package com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.links;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.R;
import com.google.android.material.button.MaterialButton;

/**
 * ButterKnife binder for FB_sas_LinkFragment: sets the thirteen annotated view fields of
 * dialog_link and clears them again.
 */
public class FB_sas_LinkFragment_ViewBinding implements Unbinder {
    public FB_sas_LinkFragment target;

    @UiThread
    public FB_sas_LinkFragment_ViewBinding(FB_sas_LinkFragment target, View source) {
        // target is kept so that unbind can reach the same fields later.
        this.target = target;

        target.error = Utils.findRequiredViewAsType(source, R.id.error, "field 'error'", TextView.class);
        target.pasteButton = Utils.findRequiredViewAsType(source, R.id.paste_button, "field 'pasteButton'", MaterialButton.class);
        target.pasteEditText = Utils.findRequiredViewAsType(source, R.id.paste_edit_text, "field 'pasteEditText'", AppCompatEditText.class);
        target.link = Utils.findRequiredViewAsType(source, R.id.link, "field 'link'", ImageView.class);
        target.app = Utils.findRequiredViewAsType(source, R.id.app, "field 'app'", ImageView.class);
        target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
        target.downloads = Utils.findRequiredViewAsType(source, R.id.downloads, "field 'downloads'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.titleStepOne = Utils.findRequiredViewAsType(source, R.id.title_step_one, "field 'titleStepOne'", TextView.class);
        target.titleStepTwo = Utils.findRequiredViewAsType(source, R.id.title_step_two, "field 'titleStepTwo'", TextView.class);
        target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", FrameLayout.class);
        target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", NestedScrollView.class);
        target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FB_sas_LinkFragment target = this.target;
        // target doubles as the bound flag: null means unbind has already run, so a second call
        // throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so the binder no longer holds the fragment.
        this.target = null;

        // Every field set in the constructor is nulled, so the fragment keeps no references to the
        // old view hierarchy.
        target.error = null;
        target.pasteButton = null;
        target.pasteEditText = null;
        target.link = null;
        target.app = null;
        target.close = null;
        target.downloads = null;
        target.title = null;
        target.titleStepOne = null;
        target.titleStepTwo = null;
        target.bottom = null;
        target.scroll = null;
        target.appBar = null;
    }
}
