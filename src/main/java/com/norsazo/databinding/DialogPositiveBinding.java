/*
 * Binds a dialog sheet made of a handle, a description and a positive button, passing the button
 * and text to the positive-dialog base. mapBindings fills four slots from the id map. The
 * constructor then clears the ConstraintLayout root's tag, registers the binding on the root and
 * marks it dirty. A bind pass only resets that mark.
 */
package com.norsazo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.framework.base.SimpleButton;
import com.norsazo.framework.base.SimpleTextView;

public final class DialogPositiveBinding extends PositiveDialogBaseBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgHandle, 1);
        sViewsWithIds.put(R.id.txtDescription, 2);
        sViewsWithIds.put(R.id.btnPositive, 3);
    }

    public DialogPositiveBinding(
            View root,
            DataBindingComponent bindingComponent
    ) {
        // Four slots cover the root at index 0 and the three mapped ids.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private DialogPositiveBinding(
            View root,
            DataBindingComponent bindingComponent,
            Object[] bindings
    ) {
        // This base takes the root first and the binding component last, and receives the button
        // from slot 3 and the text from slot 2; the handle in slot 1 is not passed.
        super(
                root,
                (SimpleButton) bindings[3],
                (SimpleTextView) bindings[2],
                bindingComponent
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Registering under R.id.dataBinding ties this instance to the root view.
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        // No values are bound, so clearing the flag completes the pass.
        synchronized (this) {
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
        // The flag is set inside the lock, but the rebind request is made after the lock is
        // released.
        this.requestRebind();
    }

    /**
     * Holds -1 from field initialization until the constructor's invalidateAll sets 1.
     */
    public long dirtyFlags = 0xffffffffffffffffL;
}
