/*
 * Holds the image, text and container views of a room list item as final fields set once by a
 * subclass constructor; RoomItemBinding passes its root LinearLayout in as layout.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractRoomItemBinding extends ViewDataBinding {

  public final ImageView imageView;
  public final LinearLayout layout;
  public final TextView textView;

  public AbstractRoomItemBinding(Object _bindingComponent, View _root,
      ImageView imageView, LinearLayout layout, TextView textView) {
    super(_bindingComponent, _root, 0);
    this.imageView = imageView;
    this.layout = layout;
    this.textView = textView;
  }
}
