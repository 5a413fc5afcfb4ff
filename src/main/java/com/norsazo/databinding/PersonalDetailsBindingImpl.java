/*
 * Builds the personal details binding. mapBindings collects eight views by id, and the private
 * constructor casts them into the base fields. The root is tagged and a bind requested.
 * mDirtyFlags, under the binding's monitor, records whether a bind is pending.
 */
package com.norsazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.norsazo.cooper.sg.dulux.R;

/** Binding for layout/personal_details_layout. */
public final class PersonalDetailsBindingImpl extends PersonalDetailsBinding {
    /**
     * Eight ids fill slots 1 to 8. There is no entry for an error_text id, so the base class's
     * errorText is filled from an existing slot.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.edit_name_icon, 1);
        sViewsWithIds.put(R.id.email_label, 2);
        sViewsWithIds.put(R.id.email_text, 3);
        sViewsWithIds.put(R.id.forgot_password_text, 4);
        sViewsWithIds.put(R.id.name_error, 5);
        sViewsWithIds.put(R.id.name_input, 6);
        sViewsWithIds.put(R.id.name_label, 7);
        sViewsWithIds.put(R.id.personal_details_title, 8);
    }

    private long mDirtyFlags = -1L;

    public PersonalDetailsBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Ten slots cover the mapped indexes up to 8.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private PersonalDetailsBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // The slots must keep the base constructor's parameter order. For example, slot 6 must be
        // the AppCompatEditText that getRegistrationData reads.
        super(bindingComponent, root
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[5]
                , (AppCompatEditText) bindings[6]
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[8]
                , (AppCompatTextView) bindings[5]); // the save check's errorText is the name's error line
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No variables are applied, so the bind only clears the flag.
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
            // The flag is set to 1 under the lock, then requestRebind is called outside it.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
