/*
 * Connects the filter-product screen to the data binding runtime. Its slots are a ConstraintLayout
 * root, an included toolbar layout at slot 1, the product list, a button layout and a
 * show-products button. mapBindings uses includedLayouts to place the toolbar's own binding in
 * slot 1 and viewIds for the other slots. All three binding calls also reach the toolbar binding:
 * invalidateAll invalidates it, executeBindings calls its Y method after clearing the local flags,
 * and hasPendingBindings is true when either binding is dirty.
 */
package com.norsazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.framework.base.SimpleButton;

public final class FilterProductBinding extends FilterProductBaseBinding {


    public static final IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIds;

    static {
        // 5 matches the slot count given to mapBindings: root 0, toolbar 1, and ids in slots 2 to
        // 4.
        includedLayouts = new IncludedLayouts(5);
        // the toolbar layout is included at binding index 1
        includedLayouts.a(0, new int[] {1}, new int[] {R.layout.toolbar_with_clear_text}, new String[] {"toolbar_with_clear_text"});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.prod_filter_lv, 2);
        viewIds.put(R.id.button_layout, 3);
        viewIds.put(R.id.filter_show_product_page_btn, 4);
    }

    public long dirtyFlags;

    public FilterProductBinding(View paramView, DataBindingComponent paramDataBindingComponent) {
        this(paramView, paramDataBindingComponent, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 5, includedLayouts, viewIds));
    }

    // Receives the views mapped by the public constructor.
    private FilterProductBinding(View paramView, DataBindingComponent paramDataBindingComponent, Object[] bindings) {
        // The constructor hands over slot 4 as the button, slot 2 as the list and slot 1 as the
        // included toolbar binding.
        super(paramDataBindingComponent, paramView, (SimpleButton) bindings[4], (RecyclerView) bindings[2], (FilterPageBaseBinding) bindings[1]);
        this.dirtyFlags = -1;

        // Slot 3 is cast only to check its type. The layout is not kept.
        LinearLayout buttonLayout = (LinearLayout) bindings[3];
        ((ConstraintLayout) bindings[0]).setTag(null);
        if(this.toolbar != null)
            this.toolbar.n = this;
        paramView.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {

        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // Runs after the local flags are cleared, on the toolbar binding that came from slot 1.
        this.toolbar.Y();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Reached only when the local flags are zero, and read outside this binding's lock.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 2 rather than 1 as in the bindings without an include. Only zero versus nonzero is
            // tested, so either value marks pending work.
            this.dirtyFlags = 2L;
        }
        // The toolbar is invalidated before this binding asks for its rebind, so both are already
        // dirty when the request is made.
        this.toolbar.invalidateAll();
        requestRebind();
    }
}
