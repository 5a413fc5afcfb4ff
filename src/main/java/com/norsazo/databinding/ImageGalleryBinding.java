/*
 * Connects an image gallery layout to the data binding runtime. mapBindings fills three slots,
 * with the root LinearLayout at 0 and the back button and recycler view at 1 and 2. The private
 * constructor gives those two to the base class, clears the root's tag, registers itself on the
 * root and calls invalidateAll. After that, executeBindings only clears mDirtyFlags, and
 * hasPendingBindings reports whether they are nonzero.
 */
package com.norsazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.cooper.sg.dulux.R;

public final class ImageGalleryBinding extends ImageGalleryBaseBinding {


    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_button, 1);
        sViewsWithIds.put(R.id.image_recycler_view, 2);
    }

    public long mDirtyFlags;

    public ImageGalleryBinding(View paramView, DataBindingComponent paramDataBindingComponent) {
        // Three slots: root 0, plus the two ids that sViewsWithIds puts at 1 and 2.
        this(paramView, paramDataBindingComponent, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 3, null, sViewsWithIds));
    }

    // Receives the views mapped by the public constructor.
    private ImageGalleryBinding(View paramView, DataBindingComponent paramDataBindingComponent, Object[] bindings) {
        super(paramDataBindingComponent, paramView, (ImageView) bindings[1], (RecyclerView) bindings[2]);
        // -1 marks everything dirty until invalidateAll below stores 1.
        mDirtyFlags = -1;

        ((LinearLayout) bindings[0]).setTag(null);
        paramView.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Right after construction the flag holds 1, so this returns true until
            // executeBindings writes 0.
            if (this.mDirtyFlags != 0L)
                return true;
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Called after the flag is set and outside the lock, so a rebind that runs will find the
        // dirty value.
        requestRebind();
    }
}
