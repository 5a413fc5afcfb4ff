/*
 * Connects a video guide item layout to the data binding runtime across three slots. The root
 * ConstraintLayout is slot 0, and the image and title are slots 1 and 2. The private constructor
 * passes all three to the base class, with the root kept as guideLayout, then untags it, registers
 * itself and calls invalidateAll. After that, executeBindings only clears mDirtyFlags, and
 * hasPendingBindings tests them for nonzero.
 */
package com.norsazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.framework.base.SimpleTextView;

public final class VideoGuideBinding extends VideoGuideBaseBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.video_guide_image, 1);
        sViewsWithIds.put(R.id.video_guide_title, 2);
    }

    public long mDirtyFlags;

    public VideoGuideBinding(View paramView, DataBindingComponent paramDataBindingComponent) {
        // Three slots: root 0, plus the image and title that sViewsWithIds puts at 1 and 2.
        this(paramView, paramDataBindingComponent, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 3, null, sViewsWithIds));
    }

    // Receives the views mapped by the public constructor.
    private VideoGuideBinding(View paramView, DataBindingComponent paramDataBindingComponent, Object[] bindings) {
        // Slot 0, the root, is passed as the layout argument. The image and title come from slots
        // 1 and 2.
        super(paramDataBindingComponent, paramView, (ImageView) bindings[1], (ConstraintLayout) bindings[0], (SimpleTextView) bindings[2]);
        mDirtyFlags = -1;

        // guideLayout is the root view from slot 0, so this clears the root's tag.
        guideLayout.setTag(null);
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
            // After construction the flag is 1, so this returns true until executeBindings writes
            // 0.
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
        // Called after the lock is released, once the flag already marks pending work.
        requestRebind();
    }
}
