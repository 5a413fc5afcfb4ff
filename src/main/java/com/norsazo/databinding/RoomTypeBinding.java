/*
 * Binds a room type screen: a root ConstraintLayout, the included toolbar_with_back_button layout
 * in slot 1, a title text view in slot 2 and a RecyclerView in slot 3. The RecyclerView and the
 * toolbar binding go to the superclass, while the title is only cast into a local. The constructor
 * links the toolbar to this binding through its n field, tags root and calls b0. X, a0 and b0 each
 * forward to the toolbar after handling this binding's own dirtyFlags.
 */
package com.norsazo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.framework.base.SimpleTextView;

public final class RoomTypeBinding extends RecyclerWithToolbarBaseBinding {

  public static final c_2 includes;
  public static final SparseIntArray viewsWithIds;

  public long dirtyFlags = -1;

  static {
    includes = new c_2(4);
    String[] includeLayouts = {"toolbar_with_back_button"};
    includes.a(0, new int[] {1},new int[] {R.layout.toolbar_with_back_button}, includeLayouts);
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.txt_title,2);
    viewsWithIds.put(R.id.room_type_rv,3);

  }

  public RoomTypeBinding(View root, androidx.databinding.b_2 bindingComponent) {
    this(bindingComponent, root, ViewDataBinding.d0(bindingComponent, root, 4, includes, viewsWithIds));
  }

  private RoomTypeBinding(androidx.databinding.b_2 bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
      , (RecyclerView) bindings[3]
      , (ToolbarWithBackButtonBinding) bindings[1]
      );
    // this view has no field; it is only type-checked
    SimpleTextView titleTextView = (SimpleTextView) bindings[2];
    ((ConstraintLayout) bindings[0]).setTag(null);
    ViewDataBinding toolbar = this.toolbar;
    if (toolbar != null) {
      toolbar.n = this;
    }
    root.setTag(R.id.dataBinding, this);
    b0();
  }
  @Override
  public final void X() {
    synchronized(this) {
        dirtyFlags = 0;
    }
    toolbar.Y();
  }

  @Override
  public final boolean a0() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // A parent whose own flags are clear still reports true when the included toolbar does.
    if (toolbar.a0()) {
      return true;
    }
    return false;
  }

  @Override
  public final void b0() {
    synchronized(this) {
        dirtyFlags = 0x2L;
    }
    toolbar.b0();
    e0();
  }

}
