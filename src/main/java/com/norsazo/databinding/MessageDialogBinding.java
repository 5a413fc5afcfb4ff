/*
 * Binds a message dialog with a close button, a body layout, a message and an OK button, and feeds
 * the note base through its three-argument constructor. mapBindings fills five slots. The
 * constructor passes only the body layout up, clears the root tag, registers itself on the root
 * and flags itself dirty. executeBindings only clears that flag.
 */
package com.norsazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.norsazo.cooper.sg.dulux.R;

public final class MessageDialogBinding extends MakeNoteBindingBase {

    /**
     * Four ids take slots 1 to 4; with the root at slot 0 this makes five slots.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.closeButton_dialog, 1);
        sViewsWithIds.put(R.id.linearLayout_body_dashboard, 2);
        sViewsWithIds.put(R.id.paint_dialog_msg, 3);
        sViewsWithIds.put(R.id.btn_ok, 4);
    }

    public MessageDialogBinding(
            View root,
            DataBindingComponent bindingComponent
    ) {
        this(root, bindingComponent, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private MessageDialogBinding(
            View root,
            DataBindingComponent bindingComponent,
            Object[] bindings
    ) {
        // Only slot 2, the body layout, goes to the base; the close button, the message and the OK
        // button are located but not stored.
        super(
                bindingComponent,
                root,
                (LinearLayout) bindings[2]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no expressions to run, so resetting the flag is the entire bind.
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
            // The value 1 keeps hasPendingBindings true until the scheduled rebind clears it.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    /**
     * Field initialization sets -1 after super(); invalidateAll in the constructor changes it to
     * 1.
     */
    public long dirtyFlags = 0xffffffffffffffffL;
}
