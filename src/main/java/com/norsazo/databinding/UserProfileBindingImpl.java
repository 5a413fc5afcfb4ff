/*
 * Fills nine slots from the profile layout and passes all of them to the base class: slot 5 holds
 * the binding of the included personal details layout, and the other slots hold plain views. The
 * child is linked to this binding before invalidateAll runs. A pass clears this binding's flag and
 * then runs the child's bindings. The dirty check and invalidateAll look only at this binding's
 * own flag.
 */
package com.norsazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.norsazo.cooper.sg.dulux.R;

/** Binding for layout/fragment_user_profile. */
public final class UserProfileBindingImpl extends UserProfileBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Sized 9 to match the slot count given to mapBindings.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(9);
    static {
        // The include sits under the root, slot 0, and is given slot 5. That is why sViewsWithIds
        // skips 5.
        sIncludes.setIncludes(0, new String[]{"personal_details_layout"}, new int[]{5}, new int[]{R.layout.personal_details_layout});
        sViewsWithIds.put(R.id.account_options_button, 1);
        sViewsWithIds.put(R.id.add_photo_icon, 2);
        sViewsWithIds.put(R.id.cancel_button, 3);
        sViewsWithIds.put(R.id.loading_view, 4);
        sViewsWithIds.put(R.id.profile_image, 6);
        sViewsWithIds.put(R.id.save_button, 7);
        sViewsWithIds.put(R.id.title_view, 8);
    }

    private long mDirtyFlags = -1L;

    public UserProfileBindingImpl(View root, DataBindingComponent bindingComponent) {
        // 9 slots cover indexes 0 to 8, the highest being title_view's 8.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private UserProfileBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root
                , (AppCompatButton) bindings[1]
                , (ImageView) bindings[2]
                , (AppCompatButton) bindings[3]
                , (ProgressBar) bindings[4]
                , (PersonalDetailsBinding) bindings[5]
                , (ImageView) bindings[6]
                , (AppCompatButton) bindings[7]
                , (AppCompatTextView) bindings[8]);
        // Links the included binding to this one after super has stored it in the field, so
        // executeBindings below can drive it.
        setContainedBinding(personalDetails);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // The child is run in the same pass, after this binding's flag has been cleared.
        executeBindingsOn(personalDetails);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) return true;
        }
        // Reports only this binding's own flag; the child's pending state is not consulted here.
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
