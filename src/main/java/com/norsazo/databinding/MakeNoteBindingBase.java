/*
 * Which group of fields holds views depends on the constructor the subclass picks, so reading a
 * field from another group returns null. Nothing in the class records which constructor ran.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.norsazo.framework.base.SimpleButton;
import com.norsazo.framework.base.SimpleEditText;

/**
 * Base shared by the note bindings: the make-note dialog (title, description, cancel and done),
 * a note row (heading, description, delete icon) and the message dialog (its body layout). Each
 * constructor sets its own views; the others stay null.
 */
public abstract class MakeNoteBindingBase extends ViewDataBinding {

  public SimpleButton cancelButton;
  public SimpleButton doneButton;
  public SimpleEditText descriptionEdit;
  public SimpleEditText titleEdit;
  public ImageView deleteIcon;
  public LinearLayout noteContainer;
  public AppCompatTextView noteDescription;
  public AppCompatTextView noteHeading;
  public LinearLayout bodyLayout;

  /**
   * Fills the dialog group: the two buttons and the two edit fields.
   */
  public MakeNoteBindingBase(Object _bindingComponent, View _root, SimpleButton cancelButton,
      SimpleButton doneButton, SimpleEditText descriptionEdit, SimpleEditText titleEdit) {
    // The 0 passed up means no observable variables are tracked.
    super(_bindingComponent, _root, 0);
    this.cancelButton = cancelButton;
    this.doneButton = doneButton;
    this.descriptionEdit = descriptionEdit;
    this.titleEdit = titleEdit;
  }

  /**
   * Fills the row group: delete icon, container, description and heading. The dialog's buttons and
   * edit fields stay null.
   */
  public MakeNoteBindingBase(Object _bindingComponent, View _root, ImageView deleteIcon,
      LinearLayout noteContainer, AppCompatTextView noteDescription, AppCompatTextView noteHeading) {
    super(_bindingComponent, _root, 0);
    this.deleteIcon = deleteIcon;
    this.noteContainer = noteContainer;
    this.noteDescription = noteDescription;
    this.noteHeading = noteHeading;
  }

  /**
   * Takes only the body layout, so all eight other fields stay null.
   */
  public MakeNoteBindingBase(Object _bindingComponent, View _root, LinearLayout bodyLayout) {
    super(_bindingComponent, _root, 0);
    this.bodyLayout = bodyLayout;
  }
}
