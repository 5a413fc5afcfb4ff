/*
 * Concrete binding for a list item layout with one text view inside a LinearLayoutCompat root.
 * mapBindings fills a two-slot array, with the root at 0 and tv_item_recycler_view at 1. The
 * private constructor passes slot 1 to its base, then tags the root and calls invalidateAll.
 * dirtyFlags alone tracks pending work.
 */
package com.norsazo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;

import com.norsazo.cooper.sg.dulux.R;

public final class TextItemBinding extends SingleViewBaseBinding {

    public static final SparseIntArray VIEWS_WITH_IDS;

    public long dirtyFlags = -1L;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.tv_item_recycler_view, 1);
    }

    public TextItemBinding(final View root, final DataBindingComponent bindingComponent) {
        // Two slots hold the root and the single id mapped to index 1.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 2, null, VIEWS_WITH_IDS));
    }

    private TextItemBinding(final View root, final DataBindingComponent bindingComponent, final Object[] bindings) {
        super(bindingComponent, root, (AppCompatTextView) bindings[1]);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        // The root tag is set before invalidateAll so the binding can already be found from its
        // view when the first rebind is scheduled.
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
        // Returns true exactly when dirtyFlags is nonzero, for example 1 right after construction
        // and 0 after executeBindings.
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
