/*
 * Finds the sixteen views of the scanner image screen by id in a single pass over the inflated
 * tree. It casts them to their widget types and passes them to ColourScannerChooseImageBinding.
 * The layout binds no variables, so the only state is a dirty flag: invalidateAll sets it,
 * executeBindings clears it and hasPendingBindings reads it.
 */
package com.norsazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.cooper.sg.dulux.R;

/** Binding for layout/fragment_colour_scanner_choose_image. */
public final class ColourScannerChooseImageBindingImpl extends ColourScannerChooseImageBinding {
    /**
     * Each id gets a fixed slot from 1 to 16, and the private constructor reads the same slots in
     * the same order, so a change in one place must be matched in the other.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.btn_add_to_idea, 1);
        sViewsWithIds.put(R.id.btn_browse_image, 2);
        sViewsWithIds.put(R.id.btn_capture_image, 3);
        sViewsWithIds.put(R.id.content_container, 4);
        sViewsWithIds.put(R.id.image_view, 5);
        sViewsWithIds.put(R.id.placeholder_layout, 6);
        sViewsWithIds.put(R.id.recycler_colours, 7);
        sViewsWithIds.put(R.id.relative_iv, 8);
        sViewsWithIds.put(R.id.result_layout, 9);
        sViewsWithIds.put(R.id.scroll_view, 10);
        sViewsWithIds.put(R.id.seed_point_layout, 11);
        sViewsWithIds.put(R.id.seedpoint1, 12);
        sViewsWithIds.put(R.id.seedpoint2, 13);
        sViewsWithIds.put(R.id.seedpoint3, 14);
        sViewsWithIds.put(R.id.seedpoint4, 15);
        sViewsWithIds.put(R.id.seedpoint5, 16);
    }

    private long mDirtyFlags = -1L;

    public ColourScannerChooseImageBindingImpl(View root, DataBindingComponent bindingComponent) {
        // The 17 is the array length, one more than the highest slot, 16.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }

    private ColourScannerChooseImageBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Each cast must match the view's real class in the layout, or a ClassCastException is
        // thrown here. Slot 8 is passed once but fills both relativeIv and imageFrame.
        super(bindingComponent, root
                , (AppCompatButton) bindings[1]
                , (AppCompatButton) bindings[2]
                , (AppCompatButton) bindings[3]
                , (LinearLayout) bindings[4]
                , (ImageView) bindings[5]
                , (LinearLayout) bindings[6]
                , (RecyclerView) bindings[7]
                , (ImageView) bindings[8]
                , (LinearLayout) bindings[9]
                , (NestedScrollView) bindings[10]
                , (LinearLayout) bindings[11]
                , (View) bindings[12]
                , (View) bindings[13]
                , (View) bindings[14]
                , (View) bindings[15]
                , (View) bindings[16]);
        // Stores this binding on the root view so it can be fetched from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to write to the views, so clearing the flag is the whole rebind.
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
            // Any nonzero value makes hasPendingBindings report true; 1 is the only bit this class
            // uses.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
