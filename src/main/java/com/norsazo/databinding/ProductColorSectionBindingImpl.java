/*
 * Finds the colour section's six views in an inflated layout and hands them to
 * ProductColorSectionBinding. The public constructor maps the view tree into an array, and the
 * private one casts each slot into a field, tags the root and schedules a first pass. This class
 * has no variables to bind, so a pass only clears the dirty flag.
 */
package com.norsazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.norsazo.cooper.sg.dulux.R;

/** Binding for layout/product_color_section_product_detail_page. */
public final class ProductColorSectionBindingImpl extends ProductColorSectionBinding {
    /**
     * Maps each view id to its slot in the array mapBindings fills; slot 0 is kept for the root,
     * so ids start at 1.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.select_colour_layout, 1);
        sViewsWithIds.put(R.id.select_colour_icon, 2);
        sViewsWithIds.put(R.id.select_colour_text, 3);
        sViewsWithIds.put(R.id.colour_swatch, 4);
        sViewsWithIds.put(R.id.colour_name_text, 5);
        sViewsWithIds.put(R.id.change_colour_text, 6);
    }

    /**
     * Starts with all bits set so the binding counts as pending before its first pass; 1 means
     * invalidated, 0 means bound.
     */
    private long mDirtyFlags = -1L;

    public ProductColorSectionBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Seven slots: the root plus the six ids above.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ProductColorSectionBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root
                , (LinearLayout) bindings[1]
                , (ImageView) bindings[2]
                , (AppCompatTextView) bindings[3]
                , (View) bindings[4]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[6]);
        setRootTag(root);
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
