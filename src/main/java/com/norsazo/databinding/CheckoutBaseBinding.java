/*
 * Abstract binding base for a checkout-style screen: it collects six buttons, several layouts and
 * scroll views, text views, divider lines and an included back-button toolbar. The constructor
 * copies each argument into a final field. Four of those views are also reachable under a second
 * name, so two fields point to one view. A further group of mutable fields is left for code
 * outside the constructor to fill.
 */
package com.norsazo.databinding;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

import com.norsazo.framework.base.SimpleButton;
import com.norsazo.framework.base.SimpleTextView;
import com.google.android.material.button.MaterialButton;

/**
 * The order of the constructor parameters differs from the order of the fields, so callers must
 * match arguments by position in the parameter list, not by field order.
 */
public abstract class CheckoutBaseBinding extends ViewDataBinding {
  public final SimpleTextView wireframeLabel;
  public final LinearLayout checkBoxContainer;
  public final MaterialButton thirdButton;

  public final SimpleButton secondButton;

  public final LinearLayout contentLayout;

  public final ScrollView scrollView;

  public final LinearLayout bottomLayout;

  public final SimpleTextView subtitleText;

  public final MaterialButton sixthButton;

  public final FrameLayout frameLayout;

  public final SimpleButton fourthButton;

  public final LinearLayout topLayout;

  public final RelativeLayout headerLayout;

  public final MaterialButton firstButton;

  public final MaterialButton fifthButton;

  public final ToolbarWithBackButtonBinding toolbarInclude;

  public final View lineTop;

  public final View lineBottom;

  public final SimpleTextView noteText;

  public final LinearLayout middleLayout;

  public final ScrollView innerScrollView;

  public final SimpleTextView titleText;

  public final View dividerView;
    /**
     * The recycler, the collection layout and the three progress-overlay bindings are not set by
     * this constructor, so each starts null until some other code assigns it.
     */
    public RecyclerView recyclerView;
    public LinearLayout selectCollectionLayout;
    public AbstractProgressOverlayBinding loadingLayout, loaderLayout, progressLayout;
    /** The scan result list's container and its collections title (the scroll view and the sixth button). */
    public final ScrollView resultsContainer;
    public final MaterialButton collectionsTitle;

  public CheckoutBaseBinding(Object _bindingComponent, View _root,
      MaterialButton firstButton, SimpleButton secondButton, MaterialButton thirdButton,
      SimpleButton fourthButton, MaterialButton fifthButton, MaterialButton sixthButton,
      ScrollView scrollView, LinearLayout contentLayout, FrameLayout frameLayout,
      LinearLayout topLayout, LinearLayout middleLayout, LinearLayout bottomLayout, View dividerView,
      ScrollView innerScrollView, RelativeLayout headerLayout, ToolbarWithBackButtonBinding toolbarInclude,
      SimpleTextView titleText, SimpleTextView subtitleText, SimpleTextView noteText, View lineTop,
      View lineBottom) {
    // The 1 registers one observable local field with the data-binding runtime, unlike the 0 used
    // by the simpler bases.
    super(_bindingComponent, _root, 1);
    this.thirdButton = thirdButton;
    this.secondButton = secondButton;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    // scrollView and resultsContainer hold the same ScrollView, so work done through either name
    // affects one view.
    this.resultsContainer = scrollView;
    this.bottomLayout = bottomLayout;
    // checkBoxContainer is the same LinearLayout as bottomLayout.
    this.checkBoxContainer = bottomLayout;
    this.subtitleText = subtitleText;
    this.sixthButton = sixthButton;
    // collectionsTitle is the same button instance as sixthButton.
    this.collectionsTitle = sixthButton;
    this.frameLayout = frameLayout;
    this.fourthButton = fourthButton;
    this.topLayout = topLayout;
    this.headerLayout = headerLayout;
    this.firstButton = firstButton;
    this.fifthButton = fifthButton;
    this.toolbarInclude = toolbarInclude;
    this.lineTop = lineTop;
    this.lineBottom = lineBottom;
    this.noteText = noteText;
    this.middleLayout = middleLayout;
    this.innerScrollView = innerScrollView;
    this.titleText = titleText;
    // wireframeLabel and titleText refer to one SimpleTextView.
    this.wireframeLabel = titleText;
    this.dividerView = dividerView;
  }
}
