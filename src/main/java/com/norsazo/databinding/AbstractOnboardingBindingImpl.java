/*
 * Maps twelve view ids to slots 1 to 12 of a 13-slot bindings array and casts each slot to its
 * view type for the superclass. It tracks one dirty flag: invalidateAll sets it and requests a
 * rebind, and executeBindings only clears it, since this binding sets no values on its views.
 */
package com.norsazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import com.norsazo.framework.base.SimpleTextView;

import com.norsazo.cooper.sg.dulux.R;

/** Binding for layout/adapter_shopping_cart. */
public final class AbstractOnboardingBindingImpl extends AbstractOnboardingBinding {
    /**
     * The key is the view id and the value is the slot in the array mapBindings returns; the casts
     * in the private constructor rely on these slot numbers.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.first_image, 1);
        sViewsWithIds.put(R.id.second_image, 2);
        sViewsWithIds.put(R.id.third_image, 3);
        sViewsWithIds.put(R.id.first_image_divider, 4);
        sViewsWithIds.put(R.id.content_layout, 5);
        sViewsWithIds.put(R.id.second_image_divider, 6);
        sViewsWithIds.put(R.id.title_text, 7);
        sViewsWithIds.put(R.id.sub_title_text, 8);
        sViewsWithIds.put(R.id.description, 9);
        sViewsWithIds.put(R.id.first_footer_sim, 10);
        sViewsWithIds.put(R.id.second_footer_sim, 11);
        sViewsWithIds.put(R.id.third_footer_sim, 12);
    }

    /**
     * Starts at -1, so the binding counts as pending even before the constructor's invalidateAll
     * sets it to 1; 0 means up to date.
     */
    private long mDirtyFlags = -1L;

    public AbstractOnboardingBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private AbstractOnboardingBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3], (View) bindings[4], (RelativeLayout) bindings[5], (View) bindings[6], (SimpleTextView) bindings[7], (SimpleTextView) bindings[8], (SimpleTextView) bindings[9], (SimpleTextView) bindings[10], (SimpleTextView) bindings[11], (SimpleTextView) bindings[12]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // All three methods take the same lock for mDirtyFlags, so a clear and a set never
        // interleave.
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
