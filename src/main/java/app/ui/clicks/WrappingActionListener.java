/*
 * A click listener over a target and its data. Only kind 8 acts: it casts target to
 * ProductDetailsFragment and data to CartItemData, then saves that data's products.
 */
package app.ui.clicks;

import android.view.View;

import com.norsazo.views.fragments.products.CartItemData;
import com.norsazo.views.fragments.products.ProductDetailsFragment;

/** A product screen's click with its data; kind picks the action. */
public final class WrappingActionListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object data;

    public WrappingActionListener(int kind, Object target, Object data) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        // Every other kind falls through, and the click does nothing.
        if (kind == 8) {
            // The tester offer: the product is saved to the idea's space.
            ((ProductDetailsFragment) target).saveProduct(((CartItemData) data).products);
        }
    }
}
