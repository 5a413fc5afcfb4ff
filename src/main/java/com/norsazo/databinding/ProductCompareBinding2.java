/*
 * Concrete binding for a product comparison layout built on AbstractFilterScreenBinding. The
 * public constructor maps the tree into fifteen slots: the ConstraintLayout root at 0, the
 * included toolbar's binding at 2 and thirteen id-mapped views at the other slots. The private
 * constructor passes thirteen of the slots to the base class, links the toolbar binding to this
 * one, tags the root and requests the first rebind. A lock-guarded dirty flag works with the
 * toolbar binding's own state, so pending work in either one counts for the whole screen.
 */
package com.norsazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.framework.base.SimpleTextView;
import com.google.android.material.chip.ChipGroup;

public final class ProductCompareBinding2 extends AbstractFilterScreenBinding  {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(15);
        sIncludes.a(0,
            new int[] {2},
            new int[] {com.norsazo.cooper.sg.dulux.R.layout.toolbar_with_back_button},
            new String[] {"toolbar_with_back_button"});
        // Thirteen ids fill slots 1 and 3 to 14; slot 2 is reserved for the toolbar include.
        // product_list_views fills slot 13 but is not passed to the base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.norsazo.cooper.sg.dulux.R.id.product_no_data_view, 1);
        sViewsWithIds.put(com.norsazo.cooper.sg.dulux.R.id.product_filter_items, 3);
        sViewsWithIds.put(com.norsazo.cooper.sg.dulux.R.id.constraint_compare_filter_section, 4);
        sViewsWithIds.put(com.norsazo.cooper.sg.dulux.R.id.btn_product_compare, 5);
        sViewsWithIds.put(com.norsazo.cooper.sg.dulux.R.id.btn_product_compare_text, 6);
        sViewsWithIds.put(com.norsazo.cooper.sg.dulux.R.id.tv_cancel_compare, 7);
        sViewsWithIds.put(com.norsazo.cooper.sg.dulux.R.id.iv_cancel_compare, 8);
        sViewsWithIds.put(com.norsazo.cooper.sg.dulux.R.id.prod_filter_view, 9);
        sViewsWithIds.put(com.norsazo.cooper.sg.dulux.R.id.prod_filter, 10);
        sViewsWithIds.put(com.norsazo.cooper.sg.dulux.R.id.product_progress_bar, 11);
        sViewsWithIds.put(com.norsazo.cooper.sg.dulux.R.id.product_list_scroll_view, 12);
        sViewsWithIds.put(com.norsazo.cooper.sg.dulux.R.id.product_list_views, 13);
        sViewsWithIds.put(com.norsazo.cooper.sg.dulux.R.id.color_holder_recycler_view, 14);
    }

    /**
     * Set to 0x2 by the invalidateAll call that ends the constructor.
     */
    public long mDirtyFlags = -1L;

    public ProductCompareBinding2(View _root, DataBindingComponent bindingComponent) {
        // Fifteen slots: root, toolbar binding and thirteen id-mapped views.
        this(_root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, _root, 15, sIncludes, sViewsWithIds));
    }

    // the mapped views are resolved once and handed to the base class
    private ProductCompareBinding2(View _root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slots are passed in base-class order: 5, 6, 14, 4, 8, 10, 9, 3, 12, 1, 11, the toolbar
        // binding at 2, and 7. For example, the progress bar's slot 11 is the eleventh argument
        // after the root view. The root at 0 and slot 13 are not passed.
        super(bindingComponent, _root, (ConstraintLayout) bindings[5], (SimpleTextView) bindings[6],
                (RecyclerView) bindings[14], (ConstraintLayout) bindings[4], (ImageView) bindings[8],
                (ImageView) bindings[10], (LinearLayout) bindings[9], (ChipGroup) bindings[3],
                (NestedScrollView) bindings[12], (View) bindings[1], (ProgressBar) bindings[11],
                (ToolbarWithBackButtonBinding) bindings[2], (LinearLayout) bindings[7]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // links the included toolbar binding to this one
        ViewDataBinding binding = toolbarBinding;
        // The toolbar binding is linked back only when the include yields one.
        if (binding != null) {
            binding.mContainingBinding = this;
        }
        // Tags the root with this binding after its mapping tag has been cleared.
        _root.setTag(com.norsazo.cooper.sg.dulux.R.id.dataBinding, this);
        // Runs last, so the toolbar is already linked when it is invalidated.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Written under the lock that executeBindings also holds while clearing.
                mDirtyFlags = 0x2L;
        }
        // Marks the toolbar dirty too, so a single scheduled pass covers both bindings.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work in the toolbar even when this binding's own flags are zero.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clears this binding's flags before the call into the toolbar binding; no variables
            // of its own are bound.
            mDirtyFlags = 0;
        }
        toolbarBinding.Y();
    }
}
