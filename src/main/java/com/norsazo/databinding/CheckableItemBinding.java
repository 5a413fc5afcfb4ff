/*
 * Abstract holder for a checkable row's views: a check box, top and bottom separators, an icon, a
 * title text and the enclosing ConstraintLayout. A subclass supplies them at construction and
 * callers read them through final fields.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CheckableItemBinding extends ViewDataBinding {

    public final AppCompatCheckBox checkBox;
    public final View separatorTop;
    public final View separatorBottom;
    public final ImageView iconImage;
    public final TextView titleText;
    public final ConstraintLayout itemLayout;

    public CheckableItemBinding(Object _bindingComponent, View _root, AppCompatCheckBox checkBox, View separatorTop, View separatorBottom, ImageView iconImage, TextView titleText, ConstraintLayout itemLayout) {
        // The third argument to the ViewDataBinding constructor is the count of observed local
        // fields, and this row declares none.
        super(_bindingComponent, _root, 0);
        this.checkBox = checkBox;
        this.separatorTop = separatorTop;
        this.separatorBottom = separatorBottom;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.itemLayout = itemLayout;
    }
}
