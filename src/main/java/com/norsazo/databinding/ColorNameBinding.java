/*
 * Binds a small colour-name row: a colour swatch view and a name text inside a LinearLayout root,
 * passed to the colour-name base. mapBindings fills three slots, with the swatch and the name
 * placed by sViewsWithIds. The constructor then clears the root's layout tag, registers the
 * binding on the root and flags it dirty. executeBindings only resets that flag, since no values
 * are bound.
 */
package com.norsazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.framework.base.SimpleTextView;

public final class ColorNameBinding extends ColorNameBaseBinding {

    /**
     * Two ids mapped to slots 1 and 2, plus the root at slot 0, give the three slots requested
     * below.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_color_code, 1);
        sViewsWithIds.put(R.id.tv_color_name, 2);
    }

    public ColorNameBinding(
            View root,
            DataBindingComponent bindingComponent
    ) {
        this(root, bindingComponent, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ColorNameBinding(
            View root,
            DataBindingComponent bindingComponent,
            Object[] bindings
    ) {
        // The base receives the root layout from slot 0, the name text from slot 2, and the swatch
        // from slot 1 as a plain View.
        super(
                bindingComponent,
                root,
                (LinearLayout) bindings[0],
                (SimpleTextView) bindings[2],
                (View) bindings[1]
        );
        // The tag that mapBindings used to locate the root is cleared on the inherited colorLayout
        // field.
        this.colorLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value, including the all-ones initial value, counts as pending.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    /**
     * Starts at -1 after super() returns; the constructor's invalidateAll then sets it to 1.
     */
    public long dirtyFlags = 0xffffffffffffffffL;
}
