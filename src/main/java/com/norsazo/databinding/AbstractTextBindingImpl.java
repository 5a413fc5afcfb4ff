/*
 * Binds the product image-and-name layout, which has no data variables. The public constructor
 * walks the inflated view tree once through mapBindings, and sViewsWithIds puts each tagged view
 * into a numbered slot. The private constructor then casts those slots into the view fields.
 * Because there is nothing to bind, mDirtyFlags only records whether a pass is pending:
 * invalidateAll sets it and schedules a pass, executeBindings clears it, and hasPendingBindings
 * reports it.
 */
package com.norsazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import com.norsazo.framework.base.SimpleTextView;

import com.norsazo.cooper.sg.dulux.R;

/** Binding for layout/product_image_name_layout. */
public final class AbstractTextBindingImpl extends AbstractTextBinding {
    /**
     * Slot 0 of the mapped array is always the root, so these six ids fill slots 1 to 6 and the
     * size passed to mapBindings is 7.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.product_image, 2);
        sViewsWithIds.put(R.id.product_name, 3);
        sViewsWithIds.put(R.id.local_slogan, 4);
        sViewsWithIds.put(R.id.info_button, 5);
        sViewsWithIds.put(R.id.save_button, 6);
    }

    private long mDirtyFlags = -1L;

    public AbstractTextBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private AbstractTextBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Each cast throws ClassCastException if the layout holds a different view type under that
        // id, for example if title_text is not a SimpleTextView.
        super(bindingComponent, root, (SimpleTextView) bindings[1]);
        this.productImage = (ImageView) bindings[2];
        this.productName = (AppCompatTextView) bindings[3];
        this.localSlogan = (AppCompatTextView) bindings[4];
        this.infoButton = (ImageView) bindings[5];
        this.saveButton = (ImageView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // The lock on this guards mDirtyFlags, so a value set in invalidateAll on one thread is
        // seen by hasPendingBindings on another.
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
