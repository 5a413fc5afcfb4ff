/*
 * The fields are public and not final, so they can also be assigned after construction. The
 * two-view constructor fills colorView and colorViewLayout; the four-view one fills doneButton,
 * descriptionEdit, nameEdit and rootLayout. Code using either layout must read only its own group,
 * since the rest stay null.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.norsazo.framework.base.SimpleButton;
import com.norsazo.framework.base.SimpleEditText;

/**
 * Base shared by the recently viewed item (colour view and its parent) and the new project form
 * (name, description, done button). Each constructor sets its own views; the others stay null.
 */
public abstract class AbstractRecentlyViewedItemBinding extends ViewDataBinding {

  public View colorView;
  public LinearLayout colorViewLayout;
  public SimpleButton doneButton;
  public SimpleEditText descriptionEdit;
  public SimpleEditText nameEdit;
  public LinearLayout rootLayout;

  public AbstractRecentlyViewedItemBinding(Object _bindingComponent, View _root, View colorView,
      LinearLayout colorViewLayout) {
    // Zero observed local fields in both constructors, so nothing here triggers a rebind.
    super(_bindingComponent, _root, 0);
    this.colorView = colorView;
    this.colorViewLayout = colorViewLayout;
  }

  public AbstractRecentlyViewedItemBinding(Object _bindingComponent, View _root,
      SimpleButton doneButton, SimpleEditText descriptionEdit, SimpleEditText nameEdit,
      LinearLayout rootLayout) {
    super(_bindingComponent, _root, 0);
    this.doneButton = doneButton;
    this.descriptionEdit = descriptionEdit;
    this.nameEdit = nameEdit;
    this.rootLayout = rootLayout;
  }
}
