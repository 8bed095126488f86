/*
 * Attaches eleven views of VaultFragment's layout to its fields in one pass at construction and
 * releases them all on unbind. Every lookup is required, so the layout must hold each id with a
 * view of the stated type. Otherwise construction stops at the first lookup that fails, and no
 * later fields are set. The unbind order mirrors the binding order, and each field is set to null.
 */
package com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.vault.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.R;
import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.vault.view.AutoFitRecyclerView;

import io.supercharge.shimmerlayout.ShimmerLayout;

public class VaultFragment_ViewBinding implements Unbinder {
    public VaultFragment target;

    public VaultFragment_ViewBinding(VaultFragment target, View source) {
        this.target = target;

        // This layout must hold an AutoFitRecyclerView under the same id that ImagesFragment's
        // binding reads as a plain RecyclerView.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, 2131296691, "field 'mRecyclerView'", AutoFitRecyclerView.class);
        target.emptyText = Utils.findRequiredViewAsType(source, 2131296478, "field 'emptyText'", TextView.class);
        target.emptyImage = Utils.findRequiredViewAsType(source, 2131296477, "field 'emptyImage'", ImageView.class);
        target.empty = Utils.findRequiredViewAsType(source, 2131296476, "field 'empty'", LinearLayout.class);
        target.add = Utils.findRequiredViewAsType(source, 2131296333, "field 'add'", FloatingActionButton.class);
        target.setup = Utils.findRequiredViewAsType(source, 2131296750, "field 'setup'", RelativeLayout.class);
        // Unlike the others, the start button's id comes from a library R class rather than a
        // numeric literal.
        target.start = Utils.findRequiredViewAsType(source, R.id.start, "field 'start'", MaterialButton.class);
        target.vault_frame = Utils.findRequiredViewAsType(source, 2131296854, "field 'vault_frame'", FrameLayout.class);
        target.adContainer = Utils.findRequiredViewAsType(source, 2131296329, "field 'adContainer'", RelativeLayout.class);
        target.shimmer = Utils.findRequiredViewAsType(source, 2131296752, "field 'shimmer'", ShimmerLayout.class);
        target.message = Utils.findRequiredViewAsType(source, 2131296588, "field 'message'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        VaultFragment target = this.target;
        // Clearing target before nulling fields makes any later unbind throw instead of repeating
        // the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.emptyText = null;
        target.emptyImage = null;
        target.empty = null;
        target.add = null;
        target.setup = null;
        target.start = null;
        target.vault_frame = null;
        target.adContainer = null;
        target.shimmer = null;
        target.message = null;
    }
}
