/*
 * Binds a layout with two text views. Slots 1 and 2 of the array returned by d0 go to the
 * superclass, the LinearLayout in slot 0 has its tag cleared, the root is tagged with this
 * binding, and b0 marks it dirty. The overrides only touch mDirtyFlags, because there is no
 * included binding to forward to.
 */
package com.norsazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.framework.base.SimpleTextView;

public final class ColourAccuracyBindingImpl extends ColourAccuracyBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.colour_accuracy_title, 1);
        sViewsWithIds.put(R.id.colour_accuracy_description, 2);
    }

    public long mDirtyFlags = -1L;

    public ColourAccuracyBindingImpl(View root, androidx.databinding.b_2 bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.d0(bindingComponent, root, 3, null, sViewsWithIds));
    }

    // the views are mapped once and handed over here
    private ColourAccuracyBindingImpl(View root, androidx.databinding.b_2 bindingComponent, Object[] bindings) {
        // The description (slot 2) comes before the title (slot 1), matching the ids registered
        // above; swapping them would swap the two text views.
        super(bindingComponent, root, (SimpleTextView) bindings[2]
                , (SimpleTextView) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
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
