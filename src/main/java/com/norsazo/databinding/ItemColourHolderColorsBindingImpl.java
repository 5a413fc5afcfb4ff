/*
 * Looks up the swatch view and the name text by id, passes them to ItemColourHolderColorsBinding,
 * and tracks a single dirty flag. That flag is set on creation and by invalidateAll, and cleared
 * by executeBindings, which binds no values.
 */
package com.norsazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.norsazo.cooper.sg.dulux.R;

/** Binding for layout/item_colour_holder_colors. */
public final class ItemColourHolderColorsBindingImpl extends ItemColourHolderColorsBinding {
    /**
     * Slot numbers must follow the superclass argument order: 1 for the swatch and 2 for the name.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.color_swatch, 1);
        sViewsWithIds.put(R.id.name_text, 2);
    }

    private long mDirtyFlags = -1L;

    public ItemColourHolderColorsBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Three slots: the highest mapped index 2, plus slot 0, which is not read.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemColourHolderColorsBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // colorSwatch is cast only to View, so any view class at that id is accepted.
        super(bindingComponent, root
                , (View) bindings[1]
                , (AppCompatTextView) bindings[2]);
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
