package com.norsazo.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.norsazo.cooper.sg.dulux.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds a tab layout whose toolbarLayout comes from an included layout; view slots 0 to 4 are filled
 * from the root by index.
 */
public final class MainTabsBinding extends TabbedPagerBaseBinding {
  public static final IncludedLayouts includes;

  public static final SparseIntArray viewsWithIds;

  public long dirtyFlags = -1;

  static {
    includes = new IncludedLayouts(5);
    final String[] includeLayouts = {"toolbar_with_back_button"};
    // The toolbarLayout include sits under slot 0 and takes binding slot 1, matching the cast in the
    // constructor.
    includes.setIncludes(0, includeLayouts, new int[] {1}, new int[] {R.layout.toolbar_with_back_button});
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.mainTabLayout, 2);
    viewsWithIds.put(R.id.main_tab, 3);
    viewsWithIds.put(R.id.container, 4);
  }

  public MainTabsBinding(View root, DataBindingComponent bindingComponent) {
    // The array size 5 must match the highest slot index plus one, or the casts below go out of
    // range.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
  }

  private MainTabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
      , (ViewPager) bindings[4]
      , (TabLayout) bindings[3]
      , (LinearLayout) bindings[2]
      , (ToolbarWithBackButtonBinding) bindings[1]
      );
    ((LinearLayout) bindings[0]).setTag(null);
    // Links the included toolbarLayout back to this binding so its changes reach this one.
    ViewDataBinding toolbarLayout = this.toolbarLayout;
    if (toolbarLayout != null) {
      setContainedBinding(toolbarLayout);
    }
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    // Clearing the flags under the lock keeps it in step with hasPendingBindings and invalidateAll, which read and set them
    // the same way.
    synchronized(this) {
        dirtyFlags = 0;
    }
    executeBindingsOn(toolbarLayout);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included toolbarLayout also counts, so it is checked after this binding's own
    // flags.
    if (toolbarLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 sits just above the one bit used for the include, so every flag this binding
        // owns starts set.
        dirtyFlags = 0x2L;
    }
    toolbarLayout.invalidateAll();
    requestRebind();
  }

}
