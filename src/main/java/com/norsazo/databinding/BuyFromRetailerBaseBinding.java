/*
 * Holds the where-to-buy rows of the product page. The first four views come from the subclass's
 * mapping, and the two idea-buy-online views are looked up by id from the root.
 */
package com.norsazo.databinding;

import android.view.View;
import com.norsazo.cooper.sg.dulux.R;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/** Where-to-buy section of the product page: retailer, online and add-to-cart rows. */
public abstract class BuyFromRetailerBaseBinding extends ViewDataBinding {
    public final LinearLayout buyFromRetailer;
    public final LinearLayout buyOnlineButton;
    public final ConstraintLayout addToCartLayout;
    public final LinearLayout buyFromRetailerIcon;
    public LinearLayout shopButton;
    public final LinearLayout ideaBuyOnlineContainer, ideaBuyOnlineButton;

    protected BuyFromRetailerBaseBinding(Object bindingComponent, View root, LinearLayout buyFromRetailer, LinearLayout buyOnlineButton, ConstraintLayout addToCartLayout, LinearLayout buyFromRetailerIcon) {
        super(bindingComponent, root, 0);
        this.buyFromRetailer = buyFromRetailer;
        this.buyOnlineButton = buyOnlineButton;
        this.addToCartLayout = addToCartLayout;
        this.buyFromRetailerIcon = buyFromRetailerIcon;
        // shopButton starts as the same view as buyFromRetailer. Because it is not final, it can
        // later be pointed at another view.
        this.shopButton = buyFromRetailer;
        // findViewById returns null when the root has no view with that id, so these two fields
        // can be null in layouts that lack them.
        this.ideaBuyOnlineContainer = root.findViewById(R.id.idea_buy_online_container);
        this.ideaBuyOnlineButton = root.findViewById(R.id.idea_buy_online_button);
    }
}
