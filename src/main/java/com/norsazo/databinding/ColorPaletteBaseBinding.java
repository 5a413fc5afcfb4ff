/*
 * Abstract binding base for a colour palette screen that holds two title divider lines, a title, a
 * progress bar, a hue bar layout and the palette RecyclerView. The constructor copies each
 * argument into a final field, and concrete bindings supply the views in parameter order.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ColorPaletteBaseBinding extends ViewDataBinding {
  public final View leftLine;

  public final View rightLine;

  public final ProgressBar progressBar;

  public final RecyclerView paletteRecycler;

  public final TextView titleText;

  public final LinearLayout hueBarLayout;

  /**
   * Parameters are positional: a subclass that swaps two same-typed arguments, such as the two
   * line views, compiles but wires them the wrong way round.
   */
  public ColorPaletteBaseBinding(Object _bindingComponent, View _root,
      View leftLine, View rightLine, TextView titleText, ProgressBar progressBar,
      LinearLayout hueBarLayout, RecyclerView paletteRecycler) {
    // Zero observable local fields are tracked by this base.
    super(_bindingComponent, _root, 0);
    this.leftLine = leftLine;
    this.rightLine = rightLine;
    this.titleText = titleText;
    this.progressBar = progressBar;
    this.hueBarLayout = hueBarLayout;
    this.paletteRecycler = paletteRecycler;
  }
}
