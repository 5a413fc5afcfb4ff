/*
 * Keeps typed references to a list layout's views: a RecyclerView, a message container, two
 * separator views and two text views. Besides the final fields it exposes alias fields that can be
 * reassigned and start out pointing at the same views; title and titleText both point at the text
 * view.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractEmptyListBinding extends ViewDataBinding {

  public final RecyclerView list;
  public final RelativeLayout rlMsgContainer;
  public final View seperatorBottom;
  public final View seperatorTop;
  public final TextView subText;
  public final TextView text;
    /**
     * Each alias starts equal to its final field, but assigning to an alias later changes only
     * that alias.
     */
    public View bottomSeparator;
    public View topSeparator;
    public TextView subtitleText;
    public TextView titleText;
    public TextView title;

  public AbstractEmptyListBinding(Object _bindingComponent, View _root, RecyclerView list,
      RelativeLayout rlMsgContainer, View seperatorBottom, View seperatorTop, TextView subText,
      TextView text) {
    super(_bindingComponent, _root, 0);
    this.list = list;
    this.rlMsgContainer = rlMsgContainer;
    this.seperatorBottom = seperatorBottom;
    this.seperatorTop = seperatorTop;
    this.subText = subText;
    this.text = text;
      this.bottomSeparator = seperatorBottom;
      this.topSeparator = seperatorTop;
      this.subtitleText = subText;
      this.titleText = text;
      this.title = text;
  }
}
