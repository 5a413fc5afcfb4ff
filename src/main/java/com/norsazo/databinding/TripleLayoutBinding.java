/*
 * Abstract binding that holds three row layouts, two icons and a caption, then exposes the same
 * objects again through non-final alias fields set at the end of the constructor.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.norsazo.framework.base.SimpleTextView;

public abstract class TripleLayoutBinding extends ViewDataBinding {
    
    public final ConstraintLayout firstRow;
    public final ConstraintLayout secondRow;
    public final ConstraintLayout thirdRow;

    public final ImageView firstIcon;
    public final ImageView secondIcon;

    public final SimpleTextView captionText;
    public ConstraintLayout emptyLayout;
    public ConstraintLayout addButton;
    public ConstraintLayout productLayout;
    public ConstraintLayout emptySlotLayout;
    public ImageView deleteButton;
    public ImageView productImage;
    public SimpleTextView productName;

    public TripleLayoutBinding(Object bindingComponent, View root, ConstraintLayout first, ConstraintLayout second, ConstraintLayout third,
                                  ImageView firstIcon, ImageView secondIcon, SimpleTextView captionText) {

        super(bindingComponent, root, 0);
        this.firstRow = first;
        this.secondRow = second;
        this.thirdRow = third;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.captionText = captionText;

        // emptyLayout is firstRow, addButton and emptySlotLayout are both secondRow, productLayout
        // is thirdRow, deleteButton is firstIcon, productImage is secondIcon and productName is
        // captionText. The right-hand sides are the fields just assigned, so these lines must run
        // after them or they would copy null.
        this.emptyLayout = firstRow;
        this.addButton = secondRow;
        this.productLayout = thirdRow;
        this.emptySlotLayout = secondRow;
        this.deleteButton = firstIcon;
        this.productImage = secondIcon;
        this.productName = captionText;
    }
    
}
