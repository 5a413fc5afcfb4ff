/*
 * Binds the bottom-sheet layout that has an image, a list, a message and an action button, and it
 * binds no data. mapBindings collects the four tagged views into slots 1 to 4, and the private
 * constructor hands them to the base class. The dirty flag only tracks whether a pass was
 * requested since the last executeBindings.
 */
package com.norsazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.norsazo.framework.base.SimpleButton;
import com.norsazo.framework.base.SimpleTextView;

import com.norsazo.cooper.sg.dulux.R;

/** Binding for layout/layout_bottom_sheet. */
public final class ActionListBindingImpl extends ActionListBinding {
    /**
     * With slot 0 reserved for the root, these four ids take slots 1 to 4, so the array is sized
     * 5.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.image_view, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.message_text, 3);
        sViewsWithIds.put(R.id.action_button, 4);
    }

    private long mDirtyFlags = -1L;

    public ActionListBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ActionListBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // The casts are in the base constructor's parameter order: image, list, message, button.
        // Reordering the slots here would fail at run time with a ClassCastException.
        super(bindingComponent, root, (ImageView) bindings[1], (RecyclerView) bindings[2], (SimpleTextView) bindings[3], (SimpleButton) bindings[4]);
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
