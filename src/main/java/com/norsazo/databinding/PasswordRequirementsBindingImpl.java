/*
 * Binds a password-requirements layout made of three check images, three matching labels and a
 * heading text. The constructor casts seven slots of the array returned by d0 into the superclass,
 * clears the tag of the ConstraintLayout in slot 0, tags the root with this binding and calls b0.
 * The overrides only read and write mDirtyFlags under this object's lock.
 */
package com.norsazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.framework.base.SimpleTextView;

public final class PasswordRequirementsBindingImpl extends PasswordRequirementsBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.passwordRequirmentsTextView, 1);
        sViewsWithIds.put(R.id.minimumCharCheck, 2);
        sViewsWithIds.put(R.id.minimum_char_textView, 3);
        sViewsWithIds.put(R.id.specialCharCheck, 4);
        sViewsWithIds.put(R.id.special_char_textView, 5);
        sViewsWithIds.put(R.id.capitalLetterCheck, 6);
        sViewsWithIds.put(R.id.capital_letter_textView, 7);
    }

    public long mDirtyFlags = -1L;

    public PasswordRequirementsBindingImpl(View root, androidx.databinding.b_2 bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.d0(bindingComponent, root, 8, null, sViewsWithIds));
    }

    // the views are mapped once and handed over here
    private PasswordRequirementsBindingImpl(View root, androidx.databinding.b_2 bindingComponent, Object[] bindings) {
        // Arguments come as image and label pairs: capital letter (6, 7), then minimum characters
        // (2, 3), then the heading (1), then special character (4, 5). Because the types
        // alternate, a swap inside a pair will not compile, but a swap between two pairs will.
        super(bindingComponent, root, (ImageView) bindings[6]
                , (SimpleTextView) bindings[7]
                , (ImageView) bindings[2]
                , (SimpleTextView) bindings[3]
                , (SimpleTextView) bindings[1]
                , (ImageView) bindings[4]
                , (SimpleTextView) bindings[5]);
        ((ConstraintLayout) bindings[0]).setTag(null);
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
