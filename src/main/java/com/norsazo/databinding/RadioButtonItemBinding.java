/*
 * Binds a radio option row: a root LinearLayout, a radio button in slot 1 and two text views in
 * slots 2 and 3, passed to the superclass in that order. The constructor clears the root's tag,
 * tags root with this binding and calls b0. With no includes, X, a0 and b0 act only on this
 * binding's dirtyFlags: b0 sets it to 1, X sets it to 0, and a0 is true while it is nonzero.
 */
package com.norsazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.databinding.ViewDataBinding;

import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.framework.base.SimpleTextView;

public final class RadioButtonItemBinding extends RadioOptionBaseBinding {
  public static final SparseIntArray viewsWithIds;

  public long dirtyFlags = -1;

  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.button, 1);
    viewsWithIds.put(R.id.text1, 2);
    viewsWithIds.put(R.id.text2, 3);
  }

  public RadioButtonItemBinding(View root, androidx.databinding.b_2 bindingComponent) {
    this(bindingComponent, root, ViewDataBinding.d0(bindingComponent, root, 4, null, viewsWithIds));
  }

  private RadioButtonItemBinding(androidx.databinding.b_2 bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
      , (RadioButton) bindings[1]
      , (SimpleTextView) bindings[2]
      , (SimpleTextView) bindings[3]
      );
    ((LinearLayout) bindings[0]).setTag(null);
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
