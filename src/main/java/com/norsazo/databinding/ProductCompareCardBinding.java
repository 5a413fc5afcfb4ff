package com.norsazo.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.norsazo.framework.base.SimpleTextView;

/** Product compare card (layout/product_compare_card): add-product state and compared-product state. */
public abstract class ProductCompareCardBinding extends TripleLayoutBinding {
    public final ConstraintLayout emptyLayout, addButton, productLayout;
    public final ImageView deleteButton, productImage;
    public final SimpleTextView productName;

    protected ProductCompareCardBinding(Object bindingComponent, View root, ConstraintLayout first, ConstraintLayout second, ConstraintLayout third,
            ImageView firstIcon, ImageView secondIcon, SimpleTextView captionText) {
        super(bindingComponent, root, first, second, third, firstIcon, secondIcon, captionText);
        emptyLayout = first;
        addButton = second;
        productLayout = third;
        deleteButton = firstIcon;
        productImage = secondIcon;
        productName = captionText;
    }
}
