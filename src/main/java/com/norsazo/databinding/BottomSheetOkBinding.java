/*
 * Binds a bottom sheet made of a handle image, a description and an OK button, and hands the views
 * it finds to the shared description-and-button base. The public constructor scans the root with
 * mapBindings, and the private constructor picks views out of the resulting array by slot. A
 * single dirty flag then drives hasPendingBindings until executeBindings clears it; no values are
 * ever pushed into the views.
 */
package com.norsazo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.norsazo.cooper.sg.dulux.R;
import com.google.android.material.button.MaterialButton;

public final class BottomSheetOkBinding extends BottomSheetActionBinding {

    /**
     * Maps each view id to its slot in the bindings array; slot 0 stays free for the layout root,
     * which is why four slots are requested.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgHandle, 1);
        sViewsWithIds.put(R.id.bottomSheetDesc, 2);
        sViewsWithIds.put(R.id.btnOk, 3);
    }

    public BottomSheetOkBinding(
            View root,
            DataBindingComponent bindingComponent
    ) {
        this(root, bindingComponent, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private BottomSheetOkBinding(
            View root,
            DataBindingComponent bindingComponent,
            Object[] bindings
    ) {
        // Only slots 2 and 3 reach the base; the handle found in slot 1 is not stored in any
        // field.
        super(
                bindingComponent,
                root,
                (AppCompatTextView) bindings[2],
                (MaterialButton) bindings[3]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so running the bindings only marks them clean, after which
            // hasPendingBindings reports false.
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
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    /**
     * The initializer runs right after super() returns, so the field holds all ones (-1) until the
     * constructor's invalidateAll sets it to 1.
     */
    public long dirtyFlags = 0xffffffffffffffffL;
}
