/*
 * Concrete binding for a room item built on AbstractRoomItemBinding. It maps three slots, the
 * LinearLayout root at 0, an image at 1 and a text at 2, and passes all of them to the base class.
 * It then clears the base layout's mapping tag, tags the root with this binding and requests a
 * rebind. A lock-guarded dirty flag is set by invalidateAll, cleared by executeBindings and
 * reported by hasPendingBindings.
 */
package com.norsazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class RoomBinding extends AbstractRoomItemBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Two ids fill slots 1 and 2; the root layout is slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.norsazo.cooper.sg.dulux.R.id.room_iv, 1);
        sViewsWithIds.put(com.norsazo.cooper.sg.dulux.R.id.room_tv, 2);
    }

    /**
     * Holds -1 only until invalidateAll sets it to 0x1 in the constructor.
     */
    public long mDirtyFlags = -1L;

    public RoomBinding(View _root, DataBindingComponent bindingComponent) {
        // Three slots: root layout, image and text.
        this(_root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, _root, 3, null, sViewsWithIds));
    }

    // the mapped views are resolved once and handed to the base class
    private RoomBinding(View _root, DataBindingComponent bindingComponent, Object[] bindings) {
        // The argument order is image 1, layout 0 and text 2.
        super(bindingComponent, _root, (ImageView) bindings[1], (LinearLayout) bindings[0], (TextView) bindings[2]);
        // layout is a base-class field; its tag is cleared before the root gets the binding tag.
        this.layout.setTag(null);
        _root.setTag(com.norsazo.cooper.sg.dulux.R.id.dataBinding, this);
        // Requested once every base field is assigned.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Written under the lock that executeBindings also holds.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Only the flag is reset; no variables are bound.
            mDirtyFlags = 0;
        }
    }
}
