/*
 * Lays out a RecyclerView as a three-column vertical grid whose programmatic smooth scrolls run
 * through a TopSmoothScroller with a density-scaled speed.
 */
package com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.vault.helper;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.TopSmoothScroller;

public class MGridLayoutManager extends GridLayoutManager {

    public MGridLayoutManager(Context context) {
        // Three spans, vertical, not reversed.
        super(context, 3, RecyclerView.VERTICAL, false);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, final int position) {
        RecyclerView.SmoothScroller scroller = new TopSmoothScroller(recyclerView.getContext()) {
            @Override public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Returns milliseconds per pixel: on a 480 dpi screen 10/480 is about 0.021 ms, so
                // any density scrolls at about 10 ms per inch.
                return 10f / (float)displayMetrics.densityDpi;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
