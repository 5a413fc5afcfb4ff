package com.norsazo.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.framework.base.SimpleTextView;

/**
 * Binds the room type screen: an included toolbar, a title view and a list.
 */
public final class RoomTypeBinding extends RecyclerWithToolbarBaseBinding {

  public static final IncludedLayouts includes;
  public static final SparseIntArray viewsWithIds;

  public long dirtyFlags = -1;

  static {
    includes = new IncludedLayouts(4);
    String[] includeLayouts = {"toolbar_with_back_button"};
    includes.setIncludes(0, includeLayouts, new int[] {1}, new int[] {R.layout.toolbar_with_back_button});
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.txt_title,2);
    viewsWithIds.put(R.id.room_type_rv,3);

  }

  public RoomTypeBinding(View root, DataBindingComponent bindingComponent) {
    // Four slots are the root, the toolbar at 1 and mapped views at 2 and 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
  }

  private RoomTypeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
      , (RecyclerView) bindings[3]
      , (ToolbarWithBackButtonBinding) bindings[1]
      );
    // this view has no field; it is only type-checked
    SimpleTextView titleTextView = (SimpleTextView) bindings[2];
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Sets this binding as the toolbar's parent so changes inside the toolbar are passed up.
    ViewDataBinding toolbar = this.toolbar;
    if (toolbar != null) {
      setContainedBinding(toolbar);
    }
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public final void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0;
    }
    // Clears the include after this binding's own flags, the same order used by hasPendingBindings and invalidateAll.
    executeBindingsOn(toolbar);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    if (toolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 sits above the include's bit, as in the other toolbar screens.
        dirtyFlags = 0x2L;
    }
    toolbar.invalidateAll();
    requestRebind();
  }

}
