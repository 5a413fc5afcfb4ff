package com.norsazo.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.norsazo.cooper.sg.dulux.R;

/**
 * Binds a progress screen with two included layouts, a headerToolbar and a newsletter block, plus its
 * own views.
 */
public final class ProgressScreenBinding extends ProgressBaseBinding {

  public static final IncludedLayouts includes;
  public static final SparseIntArray viewsWithIds;

  public long dirtyFlags = -1;

  static {
    includes = new IncludedLayouts(7);
    String[] includeLayouts = {"toolbar_with_back_button"};
    // The headerToolbar include lives under slot 0 and takes slot 2.
    includes.setIncludes(0, includeLayouts, new int[] {2}, new int[] {R.layout.toolbar_with_back_button});
    String[] newsLetterLayouts = {"news_letter_layout"};
    // The newsletter include lives under slot 1, which is the container, and takes slot 3.
    includes.setIncludes(1, newsLetterLayouts, new int[] {3}, new int[] {R.layout.news_letter_layout});

    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.nestedScrollView,4);
    viewsWithIds.put(R.id.pillar_parent,5);
    viewsWithIds.put(R.id.progressbar,6);
  }

  public ProgressScreenBinding(View root, DataBindingComponent bindingComponent) {
    // Seven slots cover the root, the container, two includes and three mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
  }

  private ProgressScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root,
        (ConstraintLayout) bindings[1]
      , (NewsLetterLayoutBinding) bindings[3]
      , (LinearLayout) bindings[5]
      , (ProgressBar) bindings[6]
      , (ToolbarWithBackButtonBinding) bindings[2]
    );
    // this view has no field; it is only type-checked
    NestedScrollView nestedScrollView = (NestedScrollView) bindings[4];
    // The container is slot 1, the parent of the newsletter include, and is not in the id map.
    this.rootLayout.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Both includes get this binding as their parent so their changes reach it.
    ViewDataBinding newsLetterLayout = this.newsLetterLayout;
    if (newsLetterLayout != null) {
      setContainedBinding(newsLetterLayout);
    }
    ViewDataBinding headerToolbar = this.headerToolbar;
    if (headerToolbar != null) {
      setContainedBinding(headerToolbar);
    }
    setRootTag(root);
    invalidateAll();
  }


  @Override
  public final void executeBindings() {
    synchronized(this) {
          dirtyFlags = 0;
    }
    executeBindingsOn(headerToolbar);
    executeBindingsOn(newsLetterLayout);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
          if (dirtyFlags != 0) {
              return true;
          }
      }
      // Includes are checked in the same order that executeBindings clears them and invalidateAll invalidates them.
      if (headerToolbar.hasPendingBindings()) {
          return true;
      }
      if (newsLetterLayout.hasPendingBindings()) {
          return true;
      }
      return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 sits above the two bits used by the includes.
        dirtyFlags = 0x4L;
    }
    headerToolbar.invalidateAll();
    newsLetterLayout.invalidateAll();
    requestRebind();
  }

}
