/*
 * Holds the three text views of a product page price row as final fields, set once from the
 * implementation's constructor and tied to the layout root with no observed fields.
 */
package com.norsazo.databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/** Product page price row. */
public abstract class ShoppingCartBinding extends ViewDataBinding {
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView titleText;
    public final AppCompatTextView priceText;

    protected ShoppingCartBinding(Object bindingComponent, View root, AppCompatTextView subtitleText, AppCompatTextView titleText, AppCompatTextView priceText) {
        // The 0 is the number of observed fields, so nothing in this row is watched for changes.
        super(bindingComponent, root, 0);
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.priceText = priceText;
    }
}
