/*
 * Abstract data-binding base holding a progress bar, a RecyclerView and an included toolbar
 * binding, each also copied into mutable alias fields.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractProgressListBinding extends ViewDataBinding {

  public final ProgressBar progressId;

  public final RecyclerView recyclerView;

  public final ToolbarWithBackButtonBinding toolbar;
    public ToolbarWithBackButtonBinding toolbarInclude;
    public ProgressBar progressBar;
    /**
     * Both progressBar and loadingView are set to the same ProgressBar as progressId.
     */
    public ProgressBar loadingView;
    public RecyclerView contentView;

  /**
   * Takes the root first and the binding component last, unlike the other bases here, and reorders
   * them for the ViewDataBinding constructor.
   */
  public AbstractProgressListBinding(View _root, ProgressBar progressId,
      RecyclerView recyclerView, ToolbarWithBackButtonBinding toolbar, Object _bindingComponent) {
    super(_bindingComponent, _root, 1);
    this.progressId = progressId;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
      this.toolbarInclude = toolbar;
      this.progressBar = progressId;
      this.loadingView = progressId;
      this.contentView = recyclerView;
  }
}
