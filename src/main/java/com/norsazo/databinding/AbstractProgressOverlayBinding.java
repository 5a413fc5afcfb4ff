/*
 * Holds a progress overlay's frame container and progress bar, each stored once in a final field
 * and again in aliases that can be reassigned.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractProgressOverlayBinding extends ViewDataBinding {

  public final FrameLayout container;
  public final ProgressBar progress;
    public FrameLayout frame;
    public ProgressBar progressBar, progressView, loader;
    public View loadingView;

  public AbstractProgressOverlayBinding(Object _bindingComponent, View _root,
      FrameLayout container, ProgressBar progress) {
    super(_bindingComponent, _root, 0);
    this.container = container;
    this.progress = progress;
      this.frame = container;
      // loadingView is typed as a plain View and holds the container, not the progress bar.
      this.loadingView = container;
      this.progressBar = this.progressView = this.loader = progress;
  }
}
