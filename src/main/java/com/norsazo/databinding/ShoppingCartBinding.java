package com.norsazo.databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/** Binding for layout/product_details_page_price_layout. */
public abstract class ShoppingCartBinding extends ViewDataBinding {
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView titleText;

    protected ShoppingCartBinding(Object bindingComponent, View root, AppCompatTextView subtitleText, AppCompatTextView titleText) {
        super(bindingComponent, root, 0);
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }
}
