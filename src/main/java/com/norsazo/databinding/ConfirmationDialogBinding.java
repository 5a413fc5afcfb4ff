/*
 * Concrete binding for a confirmation dialog layout that finds its views by id and passes them to
 * its base class. The public constructor calls mapBindings to fill an eight-slot array, with the
 * root RelativeLayout at slot 0 and slots 1 to 7 placed by VIEWS_WITH_IDS. The private constructor
 * then casts those slots into base constructor arguments. dirtyFlags is the only binding state:
 * invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it.
 */
package com.norsazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.framework.base.SimpleTextView;
import com.google.android.material.button.MaterialButton;

public final class ConfirmationDialogBinding extends DialogButtonsBinding {

    public static final SparseIntArray VIEWS_WITH_IDS;

    /**
     * Any nonzero value means a rebind is pending; the -1 lasts only until the constructor's
     * invalidateAll replaces it with 1.
     */
    public long dirtyFlags = -1L;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.line_view, 1);
        VIEWS_WITH_IDS.put(R.id.warning_icon_iv, 2);
        VIEWS_WITH_IDS.put(R.id.confirmation_title_tv, 3);
        VIEWS_WITH_IDS.put(R.id.confirmation_message_tv, 4);
        VIEWS_WITH_IDS.put(R.id.linear_button, 5);
        VIEWS_WITH_IDS.put(R.id.positive_button, 6);
        VIEWS_WITH_IDS.put(R.id.negative_button, 7);
    }

    public ConfirmationDialogBinding(final View root, final DataBindingComponent bindingComponent) {
        // The slot count of 8 covers the root at 0 plus the highest mapped index, 7.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 8, null, VIEWS_WITH_IDS));
    }

    private ConfirmationDialogBinding(final View root, final DataBindingComponent bindingComponent, final Object[] bindings) {
        // Arguments are taken by slot, not in id order: 4 is confirmation_message_tv, 3 the title,
        // 1 line_view, 7 negative_button, 6 positive_button and 2 warning_icon_iv; slot 5,
        // linear_button, is not passed on.
        super(bindingComponent, root, (SimpleTextView) bindings[4], (SimpleTextView) bindings[3],
                (View) bindings[1], (MaterialButton) bindings[7], (MaterialButton) bindings[6],
                (ImageView) bindings[2]);
        ((RelativeLayout) bindings[0]).setTag(null);
        // After the root's layout tag is cleared, setRootTag stores this binding on the root view
        // so it can be looked up from that view; invalidateAll then marks the binding dirty and
        // schedules the first rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // The same lock guards every read and write of dirtyFlags, so a concurrent
        // hasPendingBindings sees a whole value.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

}
