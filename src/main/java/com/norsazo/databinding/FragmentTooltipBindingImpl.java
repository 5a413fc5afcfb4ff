/*
 * Collects twenty views of a tooltip layout by resource id and hands them, cast to their view
 * types, to the typed fields of FragmentTooltipBinding. The public constructor fills an array
 * through mapBindings, and the private one reads slots 1 to 20 from it. After that it tags the
 * root and marks the binding dirty. No values are bound, so executeBindings only clears a single
 * dirty flag. hasPendingBindings and invalidateAll read and set that same flag under the object's
 * lock.
 */
package com.norsazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import com.norsazo.framework.base.SimpleButton;

import com.norsazo.cooper.sg.dulux.R;

/** Binding for layout/fragment_tooltip. */
public final class FragmentTooltipBindingImpl extends FragmentTooltipBinding {
    /**
     * Maps each resource id to a slot in the array filled by mapBindings. Each slot must match the
     * position the private constructor reads, so slots 1 to 20 are each used once and slot 0 is
     * never read here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.first_tooltip_back_text, 1);
        sViewsWithIds.put(R.id.first_tooltip_layout, 2);
        sViewsWithIds.put(R.id.first_tooltip_next_button, 3);
        sViewsWithIds.put(R.id.first_tooltip_skip_button, 4);
        sViewsWithIds.put(R.id.fourth_tooltip_back_text, 5);
        sViewsWithIds.put(R.id.fourth_tooltip_next_button, 6);
        sViewsWithIds.put(R.id.fourth_tooltip_skip_button, 7);
        sViewsWithIds.put(R.id.login_tooltip_button, 8);
        sViewsWithIds.put(R.id.login_tooltip_close_button, 9);
        sViewsWithIds.put(R.id.login_tooltip_layout, 10);
        sViewsWithIds.put(R.id.login_tooltip_text, 11);
        sViewsWithIds.put(R.id.second_tooltip_back_text, 12);
        sViewsWithIds.put(R.id.second_tooltip_next_button, 13);
        sViewsWithIds.put(R.id.second_tooltip_skip_button, 14);
        sViewsWithIds.put(R.id.third_tooltip_back_text, 15);
        sViewsWithIds.put(R.id.third_tooltip_next_button, 16);
        sViewsWithIds.put(R.id.third_tooltip_skip_button, 17);
        sViewsWithIds.put(R.id.second_tooltip_layout, 18);
        sViewsWithIds.put(R.id.third_tooltip_layout, 19);
        sViewsWithIds.put(R.id.fourth_tooltip_layout, 20);
    }

    /**
     * Nonzero means a rebind is pending. It starts at -1L (all bits set), the constructor's
     * invalidateAll narrows it to 1L, and executeBindings resets it to 0L.
     */
    private long mDirtyFlags = -1L;

    public FragmentTooltipBindingImpl(View root, DataBindingComponent bindingComponent) {
        // The length 21 is one past the highest slot in sViewsWithIds, which is needed to hold
        // slot 20. There are no included layouts, hence the null.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }

    private FragmentTooltipBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Each cast must match the view class the layout declares for that id; a mismatch throws
        // ClassCastException while the binding is being built.
        super(bindingComponent, root
                , (AppCompatTextView) bindings[1]
                , (LinearLayout) bindings[2]
                , (AppCompatButton) bindings[3]
                , (AppCompatButton) bindings[4]
                , (AppCompatTextView) bindings[5]
                , (AppCompatButton) bindings[6]
                , (AppCompatButton) bindings[7]
                , (SimpleButton) bindings[8]
                , (AppCompatButton) bindings[9]
                , (LinearLayout) bindings[10]
                , (AppCompatTextView) bindings[11]
                , (AppCompatTextView) bindings[12]
                , (AppCompatButton) bindings[13]
                , (AppCompatButton) bindings[14]
                , (AppCompatTextView) bindings[15]
                , (AppCompatButton) bindings[16]
                , (AppCompatButton) bindings[17]
                , (LinearLayout) bindings[18]
                , (LinearLayout) bindings[19]
                , (LinearLayout) bindings[20]);
        // Stores this binding as the root view's tag so it can be found again from the view.
        setRootTag(root);
        // Runs last, after every field is assigned, so the rebind it schedules sees a fully built
        // binding.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Shares the object's lock with hasPendingBindings and invalidateAll, so reads and writes
        // of the flag from different threads stay consistent.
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
        // Called after the lock is released. It schedules executeBindings rather than running it
        // here.
        requestRebind();
    }
}
