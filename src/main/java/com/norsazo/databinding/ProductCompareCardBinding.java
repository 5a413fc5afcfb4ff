/*
 * Gives the product comparison card a type of its own while adding no fields or behaviour.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.norsazo.framework.base.SimpleTextView;

/** The name ProductCompareBinding casts its product cards to (layout/product_compare_card). */
public abstract class ProductCompareCardBinding extends TripleLayoutBinding {
    /**
     * Forwards all eight arguments to TripleLayoutBinding unchanged and in the same order.
     */
    protected ProductCompareCardBinding(Object bindingComponent, View root, ConstraintLayout first, ConstraintLayout second, ConstraintLayout third,
            ImageView firstIcon, ImageView secondIcon, SimpleTextView captionText) {
        super(bindingComponent, root, first, second, third, firstIcon, secondIcon, captionText);
    }
}
