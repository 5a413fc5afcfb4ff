/*
 * Abstract base that keeps the back-button ImageView and the image RecyclerView handed in by a
 * subclass binding. It passes 0 as the local field count.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ImageGalleryBaseBinding extends ViewDataBinding {
  public final ImageView backButton;
  public final RecyclerView imageRecyclerView;

  public ImageGalleryBaseBinding(Object dataBindingComponent, View paramView, ImageView paramImageView, RecyclerView paramRecyclerView) {
    super(dataBindingComponent, paramView, 0);
    this.backButton = paramImageView;
    this.imageRecyclerView = paramRecyclerView;
  }
}
