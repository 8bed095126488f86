/*
 * A RecyclerView that owns its GridLayoutManager and recomputes the span count on every measure
 * pass. A fixed count from setNumColumns takes priority; otherwise a column width, from
 * android:columnWidth in XML or setColumnWidth, divides the measured width. The setters only store
 * values, so a change shows up at the next measure.
 */
package com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.vault.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Build grid layout dynamically
 */

public class AutoFitRecyclerView extends RecyclerView {

    public GridLayoutManager layoutManager;
    /**
     * -1 means unset; the XML value is read in pixels.
     */
    public int columnWidth = -1;
    public int numColumns = -1;

    public AutoFitRecyclerView(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public final void initAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            int[] attrsArray = { android.R.attr.columnWidth };
            TypedArray array = context.obtainStyledAttributes(attrs, attrsArray);
            columnWidth = array.getDimensionPixelSize(0, -1);
            array.recycle();
        }

        // Starts with one span; onMeasure replaces the count once the width is known.
        layoutManager = new GridLayoutManager(getContext(), 1);
        setLayoutManager(layoutManager);

    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        // Derive the span count from the column width unless a fixed column count was set
        if (numColumns == -1 && columnWidth > 0) {
            // Integer division floors: 1000 px wide with 300 px columns gives 3 spans, and a view
            // narrower than one column still gets 1.
            int spanCount = Math.max(1, (int)(getMeasuredWidth() / columnWidth));
            layoutManager.setSpanCount(spanCount);
        } else {
            // With neither a column width nor a count, 1 is stored in numColumns, so a later
            // setColumnWidth is ignored unless numColumns is reset to -1; zero or negative counts
            // other than -1 also become 1.
            numColumns = (numColumns > 0) ? numColumns : 1;
            layoutManager.setSpanCount(numColumns);
        }
    }

    public void setColumnWidth(int columnWidth) {
        this.columnWidth = columnWidth;
    }

    public void setNumColumns(int numColumns) {
        this.numColumns = numColumns;
    }

    public void setSpanSizeLookup(GridLayoutManager.SpanSizeLookup spanSizeLookup) {
        layoutManager.setSpanSizeLookup(spanSizeLookup);
    }

    public AutoFitRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public AutoFitRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }
}
