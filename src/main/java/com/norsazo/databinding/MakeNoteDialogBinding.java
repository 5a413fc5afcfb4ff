/*
 * Concrete binding for a make-note dialog with two edit texts and two buttons. mapBindings finds
 * them by id and places them in a five-slot array whose slot 0 is the root LinearLayout. The
 * private constructor passes the typed views to its base, clears the root's layout tag, records
 * this binding on the root and marks itself dirty.
 */
package com.norsazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.framework.base.SimpleButton;
import com.norsazo.framework.base.SimpleEditText;

public final class MakeNoteDialogBinding extends MakeNoteBindingBase {

    public static final SparseIntArray VIEWS_WITH_IDS;

    public long dirtyFlags = -1L;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.et_title_make_note, 1);
        VIEWS_WITH_IDS.put(R.id.et_description_make_note, 2);
        VIEWS_WITH_IDS.put(R.id.btn_cancel_make_note, 3);
        VIEWS_WITH_IDS.put(R.id.btn_done_make_note, 4);
    }

    public MakeNoteDialogBinding(final View root, final DataBindingComponent bindingComponent) {
        // Five slots: the root at 0 and the four ids mapped to 1 through 4.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 5, null, VIEWS_WITH_IDS));
    }

    private MakeNoteDialogBinding(final View root, final DataBindingComponent bindingComponent, final Object[] bindings) {
        // Base arguments run cancel button (slot 3), done button (4), description (2), title (1);
        // if the id map changes, these indices must change with it.
        super(bindingComponent, root, (SimpleButton) bindings[3], (SimpleButton) bindings[4],
                (SimpleEditText) bindings[2], (SimpleEditText) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // No data expressions are bound here; the method only clears dirtyFlags, under the lock
        // that hasPendingBindings and invalidateAll also use.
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
