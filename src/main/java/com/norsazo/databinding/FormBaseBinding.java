/*
 * Abstract binding base for a form with a title, one input field, a positive and a negative
 * button, two columns, a button bar and several labels. The constructor copies each view into a
 * final field. labelOne and labelFour are set as extra names for labelFive and labelSix, so two
 * names lead to each of those views.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.norsazo.framework.base.SimpleButton;
import com.norsazo.framework.base.SimpleEditText;
import com.norsazo.framework.base.SimpleTextView;

public abstract class FormBaseBinding extends ViewDataBinding {
  public final SimpleTextView labelThree;

  public final LinearLayout buttonBar;

  public final LinearLayout rightColumn;

  public final SimpleEditText inputField;

  public final SimpleTextView titleText;

  public final SimpleTextView labelFive;

  public final SimpleButton positiveButton;

  public final SimpleTextView labelSix;

  public final SimpleButton negativeButton;

  public final LinearLayout leftColumn;

  public final SimpleTextView labelTwo;
    /**
     * Not final, so other code may repoint these two, after which they no longer equal labelFive
     * and labelSix.
     */
    public SimpleTextView labelOne;
    public SimpleTextView labelFour;

  public FormBaseBinding(Object _bindingComponent, View _root,
      SimpleButton negativeButton, SimpleButton positiveButton, LinearLayout buttonBar,
      SimpleTextView titleText, SimpleEditText inputField, LinearLayout leftColumn,
      LinearLayout rightColumn, SimpleTextView labelThree, SimpleTextView labelTwo,
      SimpleTextView labelFive, SimpleTextView labelSix) {
    // No observable local fields are tracked.
    super(_bindingComponent, _root, 0);
    this.labelThree = labelThree;
    this.buttonBar = buttonBar;
    this.rightColumn = rightColumn;
    this.inputField = inputField;
    this.titleText = titleText;
    this.labelFive = labelFive;
    this.positiveButton = positiveButton;
    this.labelSix = labelSix;
    this.negativeButton = negativeButton;
    this.leftColumn = leftColumn;
    this.labelTwo = labelTwo;
      // No separate first or fourth label is passed in, so the constructor reuses the fifth and
      // sixth label views for these names.
      this.labelOne = labelFive;
      this.labelFour = labelSix;
  }
}
