/*
 * Abstract data-binding base for a screen with three images, two divider views, a content layout
 * and six text views, all received through one constructor. Each divider and text view is stored
 * twice: once in a final field named after its parameter, and once in a mutable alias field that
 * the end of the constructor sets to the same object.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.norsazo.framework.base.SimpleTextView;

public abstract class AbstractOnboardingBinding extends ViewDataBinding {

  public final ImageView firstImage;

  public final ImageView secondImage;

  public final ImageView thirdImage;

  public final View firstImageDivider;

  public final RelativeLayout contentLayout;

  public final View secondImageDivider;

  public final SimpleTextView titleText;

  public final SimpleTextView subTitleText;

  public final SimpleTextView description;

  public final SimpleTextView firstFooterSim;

  public final SimpleTextView secondFooterSim;

  public final SimpleTextView thirdFooterSim;
    /**
     * Mutable aliases, each set to the same object as one final field, for example firstDivider to
     * firstImageDivider and footerTextThree to thirdFooterSim; reassigning an alias later leaves
     * the final field unchanged, so the two names can then refer to different views.
     */
    public View firstDivider;
    public View secondDivider;
    public SimpleTextView subtitleText;
    public SimpleTextView descriptionText;
    public SimpleTextView footerTextOne;
    public SimpleTextView footerTextTwo;
    public SimpleTextView footerTextThree;

  public AbstractOnboardingBinding(Object _bindingComponent, View _root, ImageView firstImage,
      ImageView secondImage, ImageView thirdImage, View firstImageDivider,
      RelativeLayout contentLayout, View secondImageDivider, SimpleTextView titleText,
      SimpleTextView subTitleText, SimpleTextView description, SimpleTextView firstFooterSim,
      SimpleTextView secondFooterSim, SimpleTextView thirdFooterSim) {
    super(_bindingComponent, _root, 0);
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.firstImageDivider = firstImageDivider;
    this.contentLayout = contentLayout;
    this.secondImageDivider = secondImageDivider;
    this.titleText = titleText;
    this.subTitleText = subTitleText;
    this.description = description;
    this.firstFooterSim = firstFooterSim;
    this.secondFooterSim = secondFooterSim;
    this.thirdFooterSim = thirdFooterSim;
      // Aliases are filled after the final fields and from the same arguments, so right after
      // construction both names of each view refer to one object.
      this.firstDivider = firstImageDivider;
      this.secondDivider = secondImageDivider;
      this.subtitleText = subTitleText;
      this.descriptionText = description;
      this.footerTextOne = firstFooterSim;
      this.footerTextTwo = secondFooterSim;
      this.footerTextThree = thirdFooterSim;
  }
}
