/*
 * Concrete binding for a filter dialog layout that resolves eight ids plus the root LinearLayout
 * into a nine-slot array through mapBindings and passes two of those views to its divider base
 * class. dirtyFlags alone tracks pending work: it is nonzero after invalidateAll and zero after
 * executeBindings.
 */
package com.norsazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.norsazo.cooper.sg.dulux.R;

public final class FilterDialogBinding2 extends AbstractDividerBinding {

    public static final SparseIntArray VIEWS_WITH_IDS;

    /**
     * Starts at -1, so it is already nonzero before the constructor's invalidateAll sets it to 1.
     */
    public long dirtyFlags = -1L;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.view1, 1);
        VIEWS_WITH_IDS.put(R.id.ll_title, 2);
        VIEWS_WITH_IDS.put(R.id.tvFilterTitle, 3);
        VIEWS_WITH_IDS.put(R.id.tvClearSelection, 4);
        VIEWS_WITH_IDS.put(R.id.divider, 5);
        VIEWS_WITH_IDS.put(R.id.sv_list, 6);
        VIEWS_WITH_IDS.put(R.id.llFilterList, 7);
        VIEWS_WITH_IDS.put(R.id.btnFilterBtn, 8);
    }

    public FilterDialogBinding2(final View root, final DataBindingComponent bindingComponent) {
        // Nine slots are needed: the root at 0 plus ids mapped to 1 through 8.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 9, null, VIEWS_WITH_IDS));
    }

    private FilterDialogBinding2(final View root, final DataBindingComponent bindingComponent, final Object[] bindings) {
        super(bindingComponent, root, (View) bindings[5], (View) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        // The binding is stored on the root before invalidateAll requests the first rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Only this binding's own flag is checked, because the layout has no included bindings.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        // Any nonzero value works here; hasPendingBindings only compares against zero.
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

}
