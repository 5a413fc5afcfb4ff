/*
 * Abstract binding base for a list screen with a loading bar, an items RecyclerView, an
 * empty-state text and an included back-button toolbar. The constructor stores each view once in a
 * final field.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.framework.base.SimpleTextView;

public abstract class ListLoadingBaseBinding extends ViewDataBinding {
  public final SimpleTextView emptyText;

  public final ProgressBar loadingBar;

  public final RecyclerView itemsRecycler;

  public final ToolbarWithBackButtonBinding toolbarInclude;

  /**
   * Unlike most bases here, the root comes first and the binding component last.
   */
  public ListLoadingBaseBinding(View _root,
      ProgressBar loadingBar, RecyclerView itemsRecycler,
      ToolbarWithBackButtonBinding toolbarInclude, SimpleTextView emptyText, Object _bindingComponent) {
    // One observable local field is registered.
    super(_bindingComponent, _root, 1);
    this.loadingBar = loadingBar;
    this.itemsRecycler = itemsRecycler;
    this.emptyText = emptyText;
    this.toolbarInclude = toolbarInclude;
  }
}
