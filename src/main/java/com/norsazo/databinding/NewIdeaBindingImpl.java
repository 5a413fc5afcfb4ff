/*
 * Binds the new-idea layout. Slots 2, 5, 7, 8 and 9 of the array returned by d0 are cast and
 * passed to the superclass, the RelativeLayout in slot 0 has its tag cleared, the root is tagged
 * with this binding, and b0 marks it dirty. Only mDirtyFlags is tracked, under this object's lock.
 */
package com.norsazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.framework.base.SimpleButton;
import com.norsazo.framework.base.SimpleEditText;

public final class NewIdeaBindingImpl extends NewIdeaBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linear_layout_close_image, 1);
        sViewsWithIds.put(R.id.new_idea_close_image_view, 2);
        sViewsWithIds.put(R.id.linear_layout_scrollView, 3);
        sViewsWithIds.put(R.id.new_idea_title, 4);
        sViewsWithIds.put(R.id.ed_new_idea_title, 5);
        sViewsWithIds.put(R.id.linearLayout_chipGroup, 6);
        sViewsWithIds.put(R.id.relativeLayout, 7);
        sViewsWithIds.put(R.id.ed_description, 8);
        sViewsWithIds.put(R.id.btn_done, 9);
    }

    public long mDirtyFlags = -1L;

    public NewIdeaBindingImpl(View root, androidx.databinding.b_2 bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.d0(bindingComponent, root, 10, null, sViewsWithIds));
    }

    // the views are mapped once and handed over here
    private NewIdeaBindingImpl(View root, androidx.databinding.b_2 bindingComponent, Object[] bindings) {
        // The order is button (slot 9), description field (8), title field (5), close image (2),
        // layout (7). The two SimpleEditTexts share a type, so swapping slots 8 and 5 would
        // compile and bind the wrong field.
        super(bindingComponent, root, (SimpleButton) bindings[9]
                , (SimpleEditText) bindings[8]
                , (SimpleEditText) bindings[5]
                , (ImageView) bindings[2]
                , (RelativeLayout) bindings[7]);
        ((RelativeLayout) bindings[0]).setTag(null);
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

    /**
     * b0 is the last call in the constructor, so a new binding reports dirty from a0 until X
     * clears the flags.
     */
    @Override
    public final void b0() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        e0();
    }
}
