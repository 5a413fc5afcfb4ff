/*
 * Holds the views of an article details layout for generated data binding: a description text
 * view, an image view, a title, another text view and the binding of an included toolbar layout. A
 * concrete subclass looks the views up and passes them to the constructor, which stores each one
 * in a final field and again in a mutable alias.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.norsazo.framework.base.SimpleTextView;

public abstract class ArticleDetailsBaseBinding extends ViewDataBinding {

  /**
   * A constant zero, set once when the class loads.
   */
  public static final int DEFAULT_VALUE;

  public final TextView articalDetailsDescriptionTextView;

  public final ImageView articalDetailsImage;

  public final SimpleTextView articalDetailsTitle;

  public final TextView noImageAvTv;

  public final ToolbarWithBackButtonBinding toolbarBinding;

  static {
    DEFAULT_VALUE = 0;
  }
    /**
     * Mutable aliases that start out pointing at the same objects as the final fields above.
     * Reassigning an alias leaves its final counterpart unchanged.
     */
    public TextView descriptionText;
    public ImageView articleImage;
    public SimpleTextView titleText;
    public TextView noImageText;

  public ArticleDetailsBaseBinding(Object _bindingComponent, View _root,
      TextView articalDetailsDescriptionTextView, ImageView articalDetailsImage,
      SimpleTextView articalDetailsTitle, TextView noImageAvTv,
      ToolbarWithBackButtonBinding toolbarBinding) {
    // The 1 is the library's count of local observable fields, here one for the included toolbar
    // binding.
    super(_bindingComponent, _root, 1);
    this.articalDetailsDescriptionTextView = articalDetailsDescriptionTextView;
    this.articalDetailsImage = articalDetailsImage;
    this.articalDetailsTitle = articalDetailsTitle;
    this.noImageAvTv = noImageAvTv;
    this.toolbarBinding = toolbarBinding;
      this.descriptionText = articalDetailsDescriptionTextView;
      this.articleImage = articalDetailsImage;
      this.titleText = articalDetailsTitle;
      this.noImageText = noImageAvTv;
  }
}
