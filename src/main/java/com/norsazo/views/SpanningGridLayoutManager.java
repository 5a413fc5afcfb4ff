/*
 * Forces every child to the current cellWidth and to an equal share of cellHeight. Each
 * layout-params factory goes through span, and checkLayoutParams rejects params of any other size.
 * cellWidth and cellHeight must be set before the first layout, because both default to 0.
 */
package com.norsazo.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** Vertical list whose items share one cell: each is cellWidth wide and an equal part of cellHeight high, without scrolling. */
public final class SpanningGridLayoutManager extends LinearLayoutManager {
    public int cellWidth;
    public int cellHeight;

    public SpanningGridLayoutManager() {
        super(null);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return span(super.generateDefaultLayoutParams());
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(Context c, AttributeSet attrs) {
        return span(super.generateLayoutParams(c, attrs));
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        return span(super.generateLayoutParams(lp));
    }

    @Override
    public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
        // Returning false here makes RecyclerView generate the params again. Items are therefore
        // resized after cellWidth, cellHeight or the item count changes.
        return super.checkLayoutParams(lp) && lp.width == cellWidth && lp.height == rowHeight();
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }

    private RecyclerView.LayoutParams span(RecyclerView.LayoutParams lp) {
        lp.width = cellWidth;
        lp.height = rowHeight();
        return lp;
    }

    private int rowHeight() {
        // This uses integer division. For example, cellHeight 300 with 4 items gives 75 each,
        // while 300 with 7 items gives 42, leaving 6 pixels unused. With no items the whole height
        // is returned.
        return getItemCount() > 0 ? cellHeight / getItemCount() : cellHeight;
    }
}
