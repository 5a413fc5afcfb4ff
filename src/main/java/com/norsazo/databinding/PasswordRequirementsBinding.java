/*
 * Stores the password requirement views that a subclass passes in, so callers can update each
 * rule's icon and text. Every rule has an ImageView check paired with a SimpleTextView.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.norsazo.framework.base.SimpleTextView;

/**
 * Base for the password requirements block: a heading and a check icon with a text for each rule
 * (capital letter, minimum length, special character).
 */
public abstract class PasswordRequirementsBinding extends ViewDataBinding {

  /**
   * The fields are in alphabetical order, matching the constructor's parameters, so the check and
   * text for one rule are not adjacent.
   */
  public final ImageView capitalLetterCheck;
  public final SimpleTextView capitalLetterText;
  public final ImageView minimumCharCheck;
  public final SimpleTextView minimumCharText;
  /**
   * requirementsText is the heading; it has no check icon of its own.
   */
  public final SimpleTextView requirementsText;
  public final ImageView specialCharCheck;
  public final SimpleTextView specialCharText;

  public PasswordRequirementsBinding(Object _bindingComponent, View _root,
      ImageView capitalLetterCheck, SimpleTextView capitalLetterText, ImageView minimumCharCheck,
      SimpleTextView minimumCharText, SimpleTextView requirementsText, ImageView specialCharCheck,
      SimpleTextView specialCharText) {
    super(_bindingComponent, _root, 0);
    this.capitalLetterCheck = capitalLetterCheck;
    this.capitalLetterText = capitalLetterText;
    this.minimumCharCheck = minimumCharCheck;
    this.minimumCharText = minimumCharText;
    this.requirementsText = requirementsText;
    this.specialCharCheck = specialCharCheck;
    this.specialCharText = specialCharText;
  }
}
