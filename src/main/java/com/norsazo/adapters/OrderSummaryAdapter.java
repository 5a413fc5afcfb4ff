/*
 * Lists the items of an order summary using data-bound rows. Each row gets a packaged product
 * image looked up by a name built from the language and product id, then the name, an optional
 * color, a size-and-quantity line and the display amount. Holders write through the adapter-wide
 * binding field, so bind must repoint that field at its own row's binding before writing anything.
 */
package com.norsazo.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.databinding.OrderSummaryItemBinding;
import com.norsazo.model.shoppingcart.cartdetails.LineItem;
import com.norsazo.model.shoppingcart.cartdetails.ShoppingCartItem;
import com.norsazo.utils.ImageLoader;
import com.norsazo.utils.AppUtils;
import app.tasks.text.MessageBuilder;
import app.tasks.dispatch.LayoutInflaterUtils;

import java.util.ArrayList;
import java.util.List;
import androidx.databinding.DataBindingUtil;

public final class OrderSummaryAdapter
extends RecyclerView.Adapter {
    /**
     * Holds the binding of the row most recently bound; bind points it at the row being bound
     * before writing.
     */
    public OrderSummaryItemBinding binding;
    /**
     * Each element is cast to LineItem in bind, so any other ShoppingCartItem type would throw
     * ClassCastException.
     */
    public List<ShoppingCartItem> items;

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // The last position reports type 1 and every other position type 0. For 4 items, position
        // 3 is type 1. onCreateViewHolder inflates the same layout for both types, so the split
        // only keeps separate recycle pools.
        int viewType = position == this.items.size() - 1 ? 1 : 0;
        return viewType;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ((SummaryViewHolder) viewHolder).bind(this.items.get(position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflaterUtils.inflate(viewGroup, R.layout.item_order_summary, viewGroup, false);
        return new SummaryItemViewHolder(view);
    }

    public OrderSummaryAdapter(ArrayList items) {
        this.items = items;
    }

    public abstract class SummaryViewHolder
    extends RecyclerView.ViewHolder {
        public SummaryViewHolder(View view) {
            super(view);
        }

        public abstract void bind(ShoppingCartItem shoppingCartItem);
    }

    public final class SummaryItemViewHolder
    extends SummaryViewHolder {
        public SummaryItemViewHolder(View view) {
            super(view);
            // DataBindingUtil.bind attaches the binding to the view. getBinding in bind depends on
            // this having run, and it returns that same binding.
            OrderSummaryAdapter.this.binding = (OrderSummaryItemBinding) DataBindingUtil.bind(view);
        }

        @Override
        public final void bind(ShoppingCartItem shoppingCartItem) {
            LineItem lineItem = (LineItem) shoppingCartItem;
            // Without this step the shared field would still point at the most recently created
            // holder, and the writes would land on that row instead of this one.
            OrderSummaryAdapter.this.binding = DataBindingUtil.getBinding(this.itemView);
            // For language "en" and product id 42 the name is "asgdlx-en-Products-42.png", and
            // ImageLoader resolves it.
            String imageName = MessageBuilder.start("asgdlx-").append(AppUtils.getSupportedLanguage()).append("-Products-").append(lineItem.getProductVariant().getSanta_maria_product_id()).append(".png").toString();
            OrderSummaryAdapter.this.binding.itemImage.setImageDrawable(ImageLoader.loadDrawable(this.itemView.getContext(), imageName));
            OrderSummaryAdapter.this.binding.itemName.setText(lineItem.getProductVariant().getName());
            // The color is hidden for null and shown again when a color is present.
            if (lineItem.getProductVariant().getColor() == null) {
                OrderSummaryAdapter.this.binding.itemColor.setVisibility(View.GONE);
            } else {
                OrderSummaryAdapter.this.binding.itemColor.setVisibility(View.VISIBLE);
                OrderSummaryAdapter.this.binding.itemColor.setText(lineItem.getProductVariant().getColor());
            }
            // Joins the size title and size with ": ", adds " & ", then a quantity text formatted
            // from the ecommerce_qty_title string with the quantity as its argument. The pattern
            // must contain a placeholder that fits an integer, or String.format throws.
            String details = com.google.android.play.core.appupdate.d_2.s(OrderSummaryAdapter.this.binding.itemDetails.getContext(), "ecommerce_ordersizetitle") + ": " + lineItem.getProductVariant().getSize() + " & "
                    + String.format(com.google.android.play.core.appupdate.d_2.s(OrderSummaryAdapter.this.binding.itemDetails.getContext(), "ecommerce_qty_title"), lineItem.getQuantity());
            OrderSummaryAdapter.this.binding.itemDetails.setText(details);
            OrderSummaryAdapter.this.binding.itemPrice.setText(lineItem.getDisplay_amount());
        }
    }

}
