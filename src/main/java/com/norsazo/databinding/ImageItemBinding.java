/*
 * Binds an image item layout made of a root RelativeLayout and an ImageView. The private
 * constructor takes slot 0 as the root and slot 1, mapped to the image id, as the ImageView, then
 * tags root with this binding and calls b0. From then on a0 returns true until X sets dirtyFlags
 * back to 0, and any later call to b0 sets it to 1 again.
 */
package com.norsazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.norsazo.cooper.sg.dulux.R;

public final class ImageItemBinding extends SingleViewBaseBinding {
  public static final SparseIntArray viewsWithIds;

  public long dirtyFlags = -1;

  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.image, 1);
  }

  public ImageItemBinding(View root, androidx.databinding.b_2 bindingComponent) {
    this(bindingComponent, root, ViewDataBinding.d0(bindingComponent, root, 2, null, viewsWithIds));
  }

  private ImageItemBinding(androidx.databinding.b_2 bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
      , (ImageView) bindings[1]
      );
    ((RelativeLayout) bindings[0]).setTag(null);
    root.setTag(com.norsazo.cooper.sg.dulux.R.id.dataBinding, this);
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
