/*
 * Connects the device-connect screen to the data binding runtime across seven slots. The root
 * ConstraintLayout is slot 0, the included back-button toolbar is slot 1, and viewIds places five
 * ids in slots 2 to 6. The private constructor passes the buttons, root, toolbar binding and name
 * text to the base class, then links the toolbar binding back to this binding. invalidateAll,
 * executeBindings and hasPendingBindings each act on the local dirtyFlags and then on the toolbar
 * binding as well.
 */
package com.norsazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.framework.base.SimpleTextView;
import com.google.android.material.button.MaterialButton;

public final class NixConnectBinding extends NixConnectBaseBinding {


    public static final IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIds;

    static {
        // 7 matches the slot count given to mapBindings: root, toolbar, and the five ids below.
        includedLayouts = new IncludedLayouts(7);
        // the toolbar layout is included at binding index 1
        includedLayouts.a(0, new int[] {1}, new int[] {R.layout.toolbar_with_back_button}, new String[] {"toolbar_with_back_button"});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.llMiddleSection, 2);
        viewIds.put(R.id.tvNixName, 3);
        viewIds.put(R.id.linear_button, 4);
        viewIds.put(R.id.btn_disconnect, 5);
        viewIds.put(R.id.btnNixScan, 6);
    }

    public long dirtyFlags;

    public NixConnectBinding(View paramView, DataBindingComponent paramDataBindingComponent) {
        this(paramView, paramDataBindingComponent, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 7, includedLayouts, viewIds));
    }

    // Receives the views mapped by the public constructor.
    private NixConnectBinding(View paramView, DataBindingComponent paramDataBindingComponent, Object[] bindings) {
        // Disconnect comes from slot 5 and scan from slot 6. Slot 0, the root, is kept as
        // containerLayout, and the name text comes from slot 3.
        super(paramDataBindingComponent, paramView, (MaterialButton) bindings[5], (MaterialButton) bindings[6],
                (ConstraintLayout) bindings[0], (ToolbarWithBackButtonBinding) bindings[1], (SimpleTextView) bindings[3]);
        this.dirtyFlags = -1;

        // Slots 4 and 2 are cast only to check their types. Neither is kept.
        LinearLayout buttonLayout = (LinearLayout) bindings[4];
        LinearLayout middleSectionLayout = (LinearLayout) bindings[2];
        // containerLayout is the root view from slot 0, so this clears the root's tag.
        containerLayout.setTag(null);
        if(toolbar != null)
        {
            toolbar.n = this;
        }

        paramView.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // Runs on the toolbar binding after the local flags are cleared.
        this.toolbar.Y();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Reached only when the local flags are zero. The included binding is checked outside this
        // binding's lock.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value counts as pending. The toolbar is invalidated next so that both
            // bindings are dirty before the rebind request.
            this.dirtyFlags = 2L;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }
}
