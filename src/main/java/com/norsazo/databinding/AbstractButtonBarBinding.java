/*
 * Holds typed references to the views of a button bar layout, handed over by a subclass
 * constructor and stored once. The final fields keep those references fixed. rootLayout is a
 * second handle that can be reassigned, and it starts out pointing at the same message container
 * as rlMessageContainer.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.norsazo.framework.base.SimpleButton;
import com.norsazo.framework.base.SimpleTextView;

public abstract class AbstractButtonBarBinding extends ViewDataBinding {

  public final SimpleButton actionButton;
  public final ImageView icon;
  public final LinearLayout layout;
  public final RelativeLayout rlMessageContainer;
  public final SimpleTextView title;
    /**
     * Not final, so assigning it later leaves rlMessageContainer unchanged.
     */
    public RelativeLayout rootLayout;

  public AbstractButtonBarBinding(Object _bindingComponent, View _root,
      SimpleButton actionButton, ImageView icon, LinearLayout layout,
      RelativeLayout rlMessageContainer, SimpleTextView title) {
    super(_bindingComponent, _root, 0);
    this.actionButton = actionButton;
    this.icon = icon;
    this.layout = layout;
    this.rlMessageContainer = rlMessageContainer;
    this.title = title;
      this.rootLayout = rlMessageContainer;
  }
}
