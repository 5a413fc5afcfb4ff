/*
 * Connects a device-list screen to the data binding runtime across twelve slots. The root
 * ConstraintLayout is slot 0, an included back-button toolbar binding is slot 1, and viewIds
 * places ten ids in slots 2 to 11. The private constructor passes seven of those to the base
 * class, type-checks four more, untags the root and links the toolbar binding back to this
 * binding. Each of invalidateAll, executeBindings and hasPendingBindings first handles the local
 * dirtyFlags and then reaches into the toolbar binding.
 */
package com.norsazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.framework.base.SimpleTextView;

public final class NixDeviceListBinding extends NixDeviceListBaseBinding {
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIds;

    static {
        // 12 matches the count given to mapBindings below: root 0, toolbar 1, and ten ids in slots
        // 2 to 11.
        includedLayouts = new ViewDataBinding.IncludedLayouts(12);
        // the toolbar layout is included at binding index 1
        includedLayouts.a(0, new int[] {1}, new int[] {R.layout.toolbar_with_back_button}, new String[] {"toolbar_with_back_button"});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.topLayout, 2);
        viewIds.put(R.id.tvNixName, 3);
        viewIds.put(R.id.ll_refresh, 4);
        viewIds.put(R.id.imgRefresh, 5);
        viewIds.put(R.id.txtRefresh, 6);
        viewIds.put(R.id.ll_recycler_view, 7);
        viewIds.put(R.id.nix_device_progress_bar, 8);
        viewIds.put(R.id.rvDeviceList, 9);
        viewIds.put(R.id.ll_get_now, 10);
        viewIds.put(R.id.tvDontHaveNix, 11);
    }

    public long dirtyFlags;

    public NixDeviceListBinding(View paramView, DataBindingComponent paramDataBindingComponent) {
        // Both the slot count and includedLayouts are passed, so slot 1 holds the toolbar's
        // binding object rather than a plain view.
        this(paramView, paramDataBindingComponent, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 12, includedLayouts, viewIds));
    }

    // Receives the views mapped by the public constructor.
    private NixDeviceListBinding(View paramView, DataBindingComponent paramDataBindingComponent, Object[] bindings) {
        // Passed in the base constructor's order, not slot order: refresh image 5, refresh layout
        // 4, progress bar 8, device list 9, toolbar 1, the text at 11, and the refresh text at 6.
        super(paramDataBindingComponent, paramView, (ImageView) bindings[5], (LinearLayout) bindings[4],
                (ProgressBar) bindings[8], (RecyclerView) bindings[9], (ToolbarWithBackButtonBinding) bindings[1],
                (SimpleTextView) bindings[11], (SimpleTextView) bindings[6]);
        // -1 marks everything dirty until invalidateAll at the end of the constructor stores 2.
        this.dirtyFlags = -1;
        // type checks on views the binding does not keep
        LinearLayout getNowLayout = (LinearLayout) bindings[10];
        LinearLayout recyclerLayout = (LinearLayout) bindings[7];
        LinearLayout topLayout = (LinearLayout) bindings[2];
        SimpleTextView nixNameText = (SimpleTextView) bindings[3];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Sets the toolbar binding's n field only when slot 1 held a binding.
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
        // Runs on the included binding after the local flags have been cleared under the lock.
        this.toolbar.Y();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // A clean outer binding still reports pending work when the toolbar binding is dirty.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 2, not the 1 used by bindings without an include. hasPendingBindings only tests for
            // nonzero, so either value marks work.
            this.dirtyFlags = 2L;
        }
        // Invalidates the included binding before the rebind request, so a single rebind finds
        // both bindings dirty.
        this.toolbar.invalidateAll();
        requestRebind();
    }

}
