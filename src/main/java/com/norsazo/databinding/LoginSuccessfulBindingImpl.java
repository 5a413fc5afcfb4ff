/*
 * Binds the login-successful layout, which has no includes or bound expressions. mapBindings fills
 * six slots from the id map, slots 1 to 5 are cast in the order button, text, image, text, text,
 * and the constructor ends by tagging the root and marking the binding dirty.
 */
package com.norsazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.norsazo.cooper.sg.dulux.R;

/** Binding for layout/fragment_login_successful. */
public final class LoginSuccessfulBindingImpl extends LoginSuccessfulBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.continue_button, 1);
        sViewsWithIds.put(R.id.email_text, 2);
        // Slot 3 is cast to ImageView, so the view with profile_image must be an ImageView or a
        // subclass of it. Any other type throws ClassCastException during construction.
        sViewsWithIds.put(R.id.profile_image, 3);
        sViewsWithIds.put(R.id.success_text, 4);
        sViewsWithIds.put(R.id.upload_photo_text, 5);
    }

    private long mDirtyFlags = -1L;

    public LoginSuccessfulBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private LoginSuccessfulBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root
                , (AppCompatButton) bindings[1]
                , (AppCompatTextView) bindings[2]
                , (ImageView) bindings[3]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[5]);
        setRootTag(root);
        // Called last, so the dirty flag is set only after every view field has been assigned.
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
