/*
 * Keeps the three views an onboarding page shares, handed in once through a public constructor
 * that any subclass can call.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Base for an opening onboarding page: the root layout, the circle behind the artwork and the logo.
 */
public abstract class OnboardingBindingBase extends ViewDataBinding {

  public final RelativeLayout rootLayout;
  /**
   * circleBackground is a plain View, so only View methods are available on it.
   */
  public final View circleBackground;
  public final ImageView logoImage;

  public OnboardingBindingBase(Object _bindingComponent, View _root, RelativeLayout rootLayout,
      View circleBackground, ImageView logoImage) {
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.circleBackground = circleBackground;
    this.logoImage = logoImage;
  }
}
