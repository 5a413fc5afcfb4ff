/*
 * Renders each cart line item as one plain TextView built in code, with no layout file. Binding
 * writes the text and attaches a fresh click listener on every bind, so the listener always refers
 * to the item now at that position.
 */
package com.norsazo.adapters;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.model.shoppingcart.cartdetails.LineItem;
import com.norsazo.views.fragments.shoppingcart.CartFragment;

import java.util.List;

/** The cart's lines (quantity and amount); a tap goes to the cart screen (ClickListener 5). */
public class CartItemsAdapter extends RecyclerView.Adapter<CartItemsAdapter.ViewHolder> {
    public final List<LineItem> lineItems;
    public final CartFragment listener;

    public CartItemsAdapter(List<LineItem> lineItems, CartFragment listener) {
        this.lineItems = lineItems;
        this.listener = listener;
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Exposes the enclosing adapter, so a click handler given only the holder can reach
         * lineItems and the fragment listener.
         */
        public final CartItemsAdapter outer = CartItemsAdapter.this;

        ViewHolder(TextView view) {
            super(view);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(new TextView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // For example, a quantity of 2 with a display amount of "10.00" shows "2 x 10.00".
        LineItem lineItem = lineItems.get(position);
        ((TextView) holder.itemView).setText(lineItem.getQuantity() + " x " + lineItem.getDisplay_amount());
        holder.itemView.setOnClickListener(new app.ui.clicks.ClickListener(5, holder, lineItem));
    }

    @Override
    public int getItemCount() {
        return lineItems.size();
    }
}
