/*
 * Binds the my-photos action sheet. mapBindings walks the root with the id map and fills a
 * ten-slot array, slots 1 to 9 are cast in the order the superclass expects, and the root is
 * tagged before invalidateAll marks the binding dirty and asks for a rebind. The three overrides
 * share mDirtyFlags under the instance lock and touch no views, because the layout binds no
 * expressions.
 */
package com.norsazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.norsazo.cooper.sg.dulux.R;

/** Binding for layout/layout_ideas_my_photos_action_bottomsheet. */
public final class MyPhotoActionSheetBindingImpl extends MyPhotoActionSheetBinding {
    /**
     * Slot numbers follow the superclass's parameter order; for example, title_text maps to 7 and
     * is the seventh view argument. Changing the map without changing the casts would hand views
     * to the wrong fields or make a cast fail.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.delete_button, 1);
        sViewsWithIds.put(R.id.delete_text, 2);
        sViewsWithIds.put(R.id.download_button, 3);
        sViewsWithIds.put(R.id.download_text, 4);
        sViewsWithIds.put(R.id.share_button, 5);
        sViewsWithIds.put(R.id.share_text, 6);
        sViewsWithIds.put(R.id.title_text, 7);
        sViewsWithIds.put(R.id.visualize_button, 8);
        sViewsWithIds.put(R.id.visualize_text, 9);
    }

    private long mDirtyFlags = -1L;

    public MyPhotoActionSheetBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Ten slots, so the highest mapped index, 9, fits.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private MyPhotoActionSheetBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root
                , (AppCompatButton) bindings[1]
                , (AppCompatTextView) bindings[2]
                , (AppCompatButton) bindings[3]
                , (AppCompatTextView) bindings[4]
                , (AppCompatButton) bindings[5]
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[7]
                , (AppCompatButton) bindings[8]
                , (AppCompatTextView) bindings[9]);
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
