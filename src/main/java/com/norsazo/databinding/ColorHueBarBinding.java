/*
 * Connects a small layout with two slots to the data binding runtime: slot 0 is the root
 * LinearLayout and slot 1 is the hue bar view, and both go to the base class. Building an instance
 * calls invalidateAll, so a rebind is scheduled at once. executeBindings only clears dirtyFlags,
 * which hasPendingBindings tests for nonzero.
 */
package com.norsazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norsazo.cooper.sg.dulux.R;

public final class ColorHueBarBinding extends LinkedViewBaseBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();

    public long dirtyFlags = -1L;

    public ColorHueBarBinding(View paramView, DataBindingComponent paramDataBindingComponent) {
        // Two slots: the root plus the single id that the static block at the end of the class
        // puts in viewIds. That block runs at class load, before any constructor.
        this(paramView, paramDataBindingComponent, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 2, null, viewIds));
    }

    // Receives the views mapped by the public constructor.
    private ColorHueBarBinding(View paramView, DataBindingComponent paramDataBindingComponent, Object[] object) {
        super(paramDataBindingComponent, paramView, (LinearLayout) object[0], (View) object[1]);
        rootLayout.setTag(null);
        paramView.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Straight after construction this is 1, set by invalidateAll, so pending work is
            // reported until executeBindings stores 0.
            if (this.dirtyFlags != 0L)
                return true;
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    static {
        viewIds.put(R.id.view_color_hue_bar_for_product_to_color_new, 1);
    }
}
