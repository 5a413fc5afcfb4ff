/*
 * Locates the description section's five views in an inflated layout and passes them to its
 * abstract parent. Construction maps ids to array slots, casts each slot, tags the root and
 * invalidates; with nothing to bind, executeBindings only clears the dirty flag.
 */
package com.norsazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.cooper.sg.dulux.R;

/** Binding for layout/product_descripton_product_details_page_section. */
public final class ProductDescriptonProductDetailsPageSectionBindingImpl extends ProductDescriptonProductDetailsPageSectionBinding {
    /**
     * Slot numbers here must match the bindings indexes read in the private constructor; slot 0 is
     * the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.datasheets_container, 1);
        sViewsWithIds.put(R.id.datasheets_title, 2);
        sViewsWithIds.put(R.id.description_text, 3);
        sViewsWithIds.put(R.id.description_title, 4);
        sViewsWithIds.put(R.id.icons_list, 5);
    }

    private long mDirtyFlags = -1L;

    public ProductDescriptonProductDetailsPageSectionBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Six slots: the root plus five ids. A view whose id is missing from the layout leaves its
        // slot null, and the matching field with it.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ProductDescriptonProductDetailsPageSectionBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root
                , (LinearLayout) bindings[1]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[4]
                , (RecyclerView) bindings[5]);
        setRootTag(root);
        // Marks everything dirty and asks for a rebind, so hasPendingBindings reports true until
        // the scheduled pass runs executeBindings.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
