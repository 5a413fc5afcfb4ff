/*
 * Abstract base that keeps a guide's image, layout and title text for a subclass binding, passing
 * 0 as the local field count.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.norsazo.framework.base.SimpleTextView;

public abstract class VideoGuideBaseBinding extends ViewDataBinding {
  public final ImageView guideImage;

  public final ConstraintLayout guideLayout;

  public final SimpleTextView guideTitle;

  public VideoGuideBaseBinding(Object dataBindingComponent, View paramView, ImageView paramImageView, ConstraintLayout paramConstraintLayout, SimpleTextView paramSimpleTextView) {
    super(dataBindingComponent, paramView, 0);
    this.guideImage = paramImageView;
    this.guideLayout = paramConstraintLayout;
    this.guideTitle = paramSimpleTextView;
  }
}
