/*
 * Builds the bottom sheet binding: mapBindings places each view listed in sViewsWithIds into a
 * 13-slot array, and the private constructor casts slots 1 to 12 to the types the parent expects.
 * No binding expressions run; a dirty flag guarded by the instance lock only records that a rebind
 * was requested and is cleared when executeBindings runs.
 */
package com.norsazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.cooper.sg.dulux.R;

/** Binding for layout/fragment_recent_colours_bottom_sheet. */
public final class FragmentRecentColoursBottomSheetBindingImpl extends FragmentRecentColoursBottomSheetBinding {
    /**
     * Slot numbers follow the parent's parameter order, for example tooltip_snow_image at 12 is
     * the last argument and becomes tooltipSnowImage.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.close_button, 1);
        sViewsWithIds.put(R.id.no_colours_view, 2);
        sViewsWithIds.put(R.id.recent_colours_recycler, 3);
        sViewsWithIds.put(R.id.tooltip_close2, 4);
        sViewsWithIds.put(R.id.tooltip_container, 5);
        sViewsWithIds.put(R.id.tooltip_container2, 6);
        sViewsWithIds.put(R.id.tooltip_got_it1, 7);
        sViewsWithIds.put(R.id.tooltip_got_it2, 8);
        sViewsWithIds.put(R.id.tooltip_more_button, 9);
        sViewsWithIds.put(R.id.tooltip_next_btn, 10);
        sViewsWithIds.put(R.id.tooltip_show_title, 11);
        sViewsWithIds.put(R.id.tooltip_snow_image, 12);
    }

    private long mDirtyFlags = -1L;

    public FragmentRecentColoursBottomSheetBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Length 13 covers slot 0 and slots 1 to 12.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private FragmentRecentColoursBottomSheetBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root
                , (AppCompatButton) bindings[1]
                , (View) bindings[2]
                , (RecyclerView) bindings[3]
                , (View) bindings[4]
                , (LinearLayout) bindings[5]
                , (View) bindings[6]
                , (TextView) bindings[7]
                , (View) bindings[8]
                , (AppCompatButton) bindings[9]
                , (AppCompatButton) bindings[10]
                , (AppCompatTextView) bindings[11]
                , (ImageView) bindings[12]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    /**
     * True while the flag is nonzero; after construction it is true until executeBindings first
     * runs.
     */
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
