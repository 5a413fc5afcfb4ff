package com.norsazo.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.norsazo.framework.base.SimpleTextView;

/** Product compare card: add-product state and compared-product state. */
public abstract class TripleLayoutBinding extends ViewDataBinding {
    public final ConstraintLayout emptyLayout;
    public final ConstraintLayout addButton;
    public final ConstraintLayout productLayout;
    public final ImageView deleteButton;
    public final ImageView productImage;
    public final SimpleTextView productName;

    protected TripleLayoutBinding(Object bindingComponent, View root, ConstraintLayout emptyLayout, ConstraintLayout addButton, ConstraintLayout productLayout, ImageView deleteButton, ImageView productImage, SimpleTextView productName) {
        super(bindingComponent, root, 0);
        this.emptyLayout = emptyLayout;
        this.addButton = addButton;
        this.productLayout = productLayout;
        this.deleteButton = deleteButton;
        this.productImage = productImage;
        this.productName = productName;
    }
}
