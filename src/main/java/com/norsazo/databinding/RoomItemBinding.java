/*
 * Binds a room list item: a root LinearLayout in slot 0, an ImageView in slot 1 and a TextView in
 * slot 2. Unlike most bindings here, the root is kept in the superclass's layout field, so its tag
 * is cleared through that field. The constructor then tags root with this binding and calls b0;
 * from then on a0 is true until X sets dirtyFlags to 0.
 */
package com.norsazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.norsazo.cooper.sg.dulux.R;

public final class RoomItemBinding extends AbstractRoomItemBinding {
  public static final SparseIntArray viewsWithIds;

  public long dirtyFlags = -1;

  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.room_iv, 1);
    viewsWithIds.put(R.id.room_tv, 2);
  }

  public RoomItemBinding(View root, androidx.databinding.b_2 bindingComponent) {
    this(bindingComponent, root, ViewDataBinding.d0(bindingComponent, root, 3, null, viewsWithIds));
  }

  private RoomItemBinding(androidx.databinding.b_2 bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
      , (ImageView) bindings[1]
      , (LinearLayout) bindings[0]
      , (TextView) bindings[2]
      );
    this.layout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    b0();
  }

  @Override
  public final void X() {
    synchronized(this) {
        dirtyFlags = 0;
    }
  }

  @Override
  public final boolean a0() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void b0() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    e0();
  }

}
