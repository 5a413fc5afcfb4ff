/*
 * Binds a form layout to AbstractRecentlyViewedItemBinding: a close icon, name and description
 * inputs, and a done button. Four ids map to slots 1 to 4 and the root LinearLayout takes slot 0.
 * The constructor hands the button, both inputs and the root to the superclass. One dirty flag
 * tracks pending work, and executeBindings only clears it.
 */
package com.norsazo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.norsazo.cooper.sg.dulux.R;

public final class NewProjectBindingImpl extends AbstractRecentlyViewedItemBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close_icon_new_project, 1);
        sViewsWithIds.put(R.id.et_new_project_name, 2);
        sViewsWithIds.put(R.id.et_new_project_description, 3);
        sViewsWithIds.put(R.id.btn_new_project_done, 4);
    }

    public long mDirtyFlags = -1L;

    public NewProjectBindingImpl(View root, DataBindingComponent bindingComponent) {
        // 5 slots cover indices 0 to 4, with no include table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private NewProjectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order runs from highest slot down: button (4), description (3), name (2), then the
        // root (0). The two inputs share a type, so swapping 2 and 3 would still cast.
        super(bindingComponent, root, ((com.norsazo.framework.base.SimpleButton) bindings[4])
                , ((com.norsazo.framework.base.SimpleEditText) bindings[3])
                , ((com.norsazo.framework.base.SimpleEditText) bindings[2])
                , ((android.widget.LinearLayout) bindings[0])
        );
        ((android.widget.LinearLayout) this.rootLayout).setTag(null);
        // This tag sits under the R.id.dataBinding key, apart from the plain tag cleared just
        // above, so the binding can be found from the root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks the binding pending; invalidateAll writes 1 and then
            // requests a rebind.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

}
