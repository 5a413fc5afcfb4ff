/*
 * Binds a bottom sheet made of a handle, a title and a RecyclerView, and passes all three to the
 * header/footer base. The public constructor collects four slots with mapBindings; the private one
 * casts them and clears the root's binding tag. It then registers itself on the root and marks
 * itself dirty. Only executeBindings resets the flag that hasPendingBindings reads.
 */
package com.norsazo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.cooper.sg.dulux.R;

public final class BottomSheetRecyclerBinding extends HeaderFooterBinding {

    /**
     * Slot numbers here decide the indexes the private constructor reads; changing one means
     * changing the matching cast.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgHandle, 1);
        sViewsWithIds.put(R.id.bottom_sheet_title, 2);
        sViewsWithIds.put(R.id.bottom_sheet_recycler_view, 3);
    }

    public BottomSheetRecyclerBinding(
            View root,
            DataBindingComponent bindingComponent
    ) {
        this(root, bindingComponent, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private BottomSheetRecyclerBinding(
            View root,
            DataBindingComponent bindingComponent,
            Object[] bindings
    ) {
        // The base takes the views in reverse slot order: recycler from slot 3, title from slot 2,
        // handle image from slot 1.
        super(
                bindingComponent,
                root,
                (RecyclerView) bindings[3],
                (AppCompatTextView) bindings[2],
                (AppCompatImageView) bindings[1]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Storing the binding under R.id.dataBinding on the root lets the runtime find this
        // instance again from the view.
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        // With no expressions to evaluate, clearing the flag is the whole bind pass.
        synchronized (this) {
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
        // Setting 1 makes hasPendingBindings true until the rebind requested on the next line
        // calls executeBindings.
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    /**
     * Field initializers run after super(), so this all-ones value is replaced by 1 when the
     * constructor calls invalidateAll.
     */
    public long dirtyFlags = 0xffffffffffffffffL;
}
