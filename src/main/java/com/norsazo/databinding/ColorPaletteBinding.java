/*
 * Binds a colour palette layout with a hue bar, a titled header framed by two lines, a palette
 * list and a progress bar. The public constructor gathers eight slots with mapBindings; the
 * private one casts them and passes them to the palette base in the order it expects. It then
 * clears the root tag, registers the binding on the root and marks it dirty. Bind passes only
 * reset that mark.
 */
package com.norsazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.cooper.sg.dulux.R;

public final class ColorPaletteBinding extends ColorPaletteBaseBinding {

    /**
     * Seven ids fill slots 1 to 7; slot 0 is the root, which gives the count of 8 passed to
     * mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_all_colours_hue_bar_layout, 1);
        sViewsWithIds.put(R.id.all_colour__title_layout, 2);
        sViewsWithIds.put(R.id.all_colour_title_text_view, 3);
        sViewsWithIds.put(R.id.all_colour_title_left_line, 4);
        sViewsWithIds.put(R.id.all_colour_title_right_line, 5);
        sViewsWithIds.put(R.id.rv_color_palete_all_color_for_product, 6);
        sViewsWithIds.put(R.id.color_progress_bar, 7);
    }

    public ColorPaletteBinding(
            View root,
            DataBindingComponent bindingComponent
    ) {
        this(root, bindingComponent, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ColorPaletteBinding(
            View root,
            DataBindingComponent bindingComponent,
            Object[] bindings
    ) {
        // Slot order and parameter order differ: the lines come from slots 4 and 5, the title from
        // 3, the progress bar from 7, the hue bar from 1 and the recycler from 6.
        super(
                bindingComponent,
                root,
                (View) bindings[4],
                (View) bindings[5],
                (TextView) bindings[3],
                (ProgressBar) bindings[7],
                (LinearLayout) bindings[1],
                (RecyclerView) bindings[6]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        // Tagging the root with this binding under R.id.dataBinding lets the runtime retrieve the
        // instance from the view.
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag makes hasPendingBindings return false until invalidateAll runs
            // again.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only bit used; the requested rebind then calls executeBindings, which
            // resets it to 0.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    public long dirtyFlags = 0xffffffffffffffffL;
}
