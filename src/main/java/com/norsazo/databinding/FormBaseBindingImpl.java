/*
 * Finds eleven views by id in the inflated form: two buttons, a button bar, a title, an input
 * field, two column layouts and four labels. It casts them and passes them to FormBaseBinding. No
 * variables are bound, so the only state is a dirty flag that invalidateAll sets and
 * executeBindings clears.
 */
package com.norsazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import com.norsazo.framework.base.SimpleButton;
import com.norsazo.framework.base.SimpleEditText;
import com.norsazo.framework.base.SimpleTextView;

import com.norsazo.cooper.sg.dulux.R;

/** Binding for layout/item_shopping_cart_discount_code. */
public final class FormBaseBindingImpl extends FormBaseBinding {
    /**
     * The constructor reads each view by its slot number, not by the order of these put calls, so
     * labels three, two, five and six simply take slots 8 to 11.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.negative_button, 1);
        sViewsWithIds.put(R.id.positive_button, 2);
        sViewsWithIds.put(R.id.button_bar, 3);
        sViewsWithIds.put(R.id.title_text, 4);
        sViewsWithIds.put(R.id.input_field, 5);
        sViewsWithIds.put(R.id.left_column, 6);
        sViewsWithIds.put(R.id.right_column, 7);
        sViewsWithIds.put(R.id.label_three, 8);
        sViewsWithIds.put(R.id.label_two, 9);
        sViewsWithIds.put(R.id.label_five, 10);
        sViewsWithIds.put(R.id.label_six, 11);
    }

    private long mDirtyFlags = -1L;

    public FormBaseBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Twelve entries cover slots up to 11.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private FormBaseBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // All eleven views are cast in slot order, 1 to 11, in one call. The superclass parameter
        // order must match that order exactly, because swapping the two SimpleButton arguments or
        // any of the four SimpleTextView arguments would still compile but bind the wrong views.
        super(bindingComponent, root, (SimpleButton) bindings[1], (SimpleButton) bindings[2], (LinearLayout) bindings[3], (SimpleTextView) bindings[4], (SimpleEditText) bindings[5], (LinearLayout) bindings[6], (LinearLayout) bindings[7], (SimpleTextView) bindings[8], (SimpleTextView) bindings[9], (SimpleTextView) bindings[10], (SimpleTextView) bindings[11]);
        setRootTag(root);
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
