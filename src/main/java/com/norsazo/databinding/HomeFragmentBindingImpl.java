/*
 * Binds the home-fragment layout. Slots 1, 2, 4, 6 and 7 of the array returned by d0 are cast and
 * passed to the superclass, the FrameLayout in slot 0 has its tag cleared, the root is tagged with
 * this binding, and b0 marks it dirty. mDirtyFlags is read and written only under this object's
 * lock.
 */
package com.norsazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.cooper.sg.dulux.R;

public final class HomeFragmentBindingImpl extends FragmentHomeBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Each value is the array slot for that view id. The constructor casts by these numbers,
        // so changing one here means changing the matching bindings index there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llTopBar, 1);
        sViewsWithIds.put(R.id.ivColorPicker, 2);
        sViewsWithIds.put(R.id.home_page_hue_bar_layout, 3);
        sViewsWithIds.put(R.id.welcomeContainer, 4);
        sViewsWithIds.put(R.id.WelcomeTitle, 5);
        sViewsWithIds.put(R.id.ll_recentlyViewedItem_displayContainer_parent, 6);
        sViewsWithIds.put(R.id.widget_recycler, 7);
    }

    /**
     * Starts at -1, so it is non-zero before the constructor's b0 call sets it to 1.
     */
    public long mDirtyFlags = -1L;

    public HomeFragmentBindingImpl(View root, androidx.databinding.b_2 bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.d0(bindingComponent, root, 8, null, sViewsWithIds));
    }

    // the views are mapped once and handed over here
    private HomeFragmentBindingImpl(View root, androidx.databinding.b_2 bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[2]
                , (LinearLayout) bindings[6]
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[4]
                , (RecyclerView) bindings[7]);
        ((FrameLayout) bindings[0]).setTag(null);
        // root tag
        root.setTag(R.id.dataBinding, this);
        b0();
    }

    @Override
    public final void X() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean a0() {
        synchronized (this) {
            if (mDirtyFlags != 0L) return true;
            return false;
        }
    }

    @Override
    public final void b0() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        e0();
    }
}
