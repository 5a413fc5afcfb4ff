/*
 * Finds the swatch, the favourite icon and the colour name text by id and hands them to
 * ItemInnerChildColorPillarBinding in slot order. A dirty flag that is never read for values marks
 * whether a rebind is pending. Because executeBindings binds nothing, the only effect of a rebind
 * is clearing that flag.
 */
package com.norsazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.norsazo.cooper.sg.dulux.R;

/** Binding for layout/item_inner_child_color_pillar. */
public final class ItemInnerChildColorPillarBindingImpl extends ItemInnerChildColorPillarBinding {
    /**
     * Slots 1 to 3 match the superclass argument order: swatch, icon, text.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.color_swatch, 1);
        sViewsWithIds.put(R.id.favourite_icon, 2);
        sViewsWithIds.put(R.id.colour_name_text, 3);
    }

    private long mDirtyFlags = -1L;

    public ItemInnerChildColorPillarBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Four slots, one past the highest mapped index 3.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ItemInnerChildColorPillarBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // The third slot is cast to TextView, so any TextView subclass at colour_name_text fits.
        super(bindingComponent, root
                , (View) bindings[1]
                , (ImageView) bindings[2]
                , (TextView) bindings[3]);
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
