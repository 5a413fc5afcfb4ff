/*
 * Connects a palette layout that holds a recycler view and a progress bar to the data binding
 * runtime. mapBindings fills three slots: the root LinearLayout at 0, and the two ids from viewIds
 * at 1 and 2. The private constructor passes the two widgets to the base class, untags the root
 * and registers itself on it. The three overrides only set, clear or test dirtyFlags, and
 * invalidateAll also schedules a rebind.
 */
package com.norsazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.cooper.sg.dulux.R;

public final class ColorPaletteAllBinding extends ColorPaletteBaseBinding2 {

    public static final SparseIntArray viewIds;

    public long dirtyFlags = -1;

    public ColorPaletteAllBinding(View paramView, DataBindingComponent paramDataBindingComponent) {
        this(paramView, paramDataBindingComponent, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 3, null, viewIds));
    }

    // Receives the views mapped by the public constructor.
    private ColorPaletteAllBinding(View paramView, DataBindingComponent paramDataBindingComponent, Object[] bindings) {
        // The progress bar comes from slot 2 and the list from slot 1. The base constructor takes
        // them in that order, not in slot order.
        super(paramDataBindingComponent, paramView, (ProgressBar) bindings[2], (RecyclerView) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        paramView.setTag(R.id.dataBinding, this);
        // Marks the new binding dirty and schedules its first rebind. executeBindings then only
        // resets the flag, because nothing here is bound to data.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value counts as pending, because hasPendingBindings only tests against
            // zero.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    static {
        SparseIntArray localSparseIntArray = new SparseIntArray();
        // The local and the final field name the same array, so the next put through viewIds adds
        // to the map built here.
        viewIds = localSparseIntArray;
        localSparseIntArray.put(R.id.rv_color_palete_all_color_for_product, 1);
        viewIds.put(R.id.color_progress_bar, 2);
    }
}
