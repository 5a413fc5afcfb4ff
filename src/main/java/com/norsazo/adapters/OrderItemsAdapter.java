/*
 * Lists the line items of one order, one row each, from a fixed List<LineItem> passed in at
 * construction. Each bind loads the variant image through Glide into a ProductVariantImageTarget,
 * fills the name, color, size, quantity, price and total, and attaches a click handler for the
 * row. onCreateViewHolder stores the parent's Context, and onBindViewHolder needs that Context,
 * which works because RecyclerView always creates a holder before it binds one.
 */
package com.norsazo.adapters;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.ar.views.fragments.LineItemClickHandler;
import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.model.shoppingcart.cartdetails.LineItem;
import com.norsazo.model.shoppingcart.cartdetails.ProductVariant;
import com.norsazo.utils.AppUtils;
import app.tasks.dispatch.LayoutInflaterUtils;

import java.util.List;

public final class OrderItemsAdapter extends RecyclerView.Adapter {
    /**
     * Set from the parent in onCreateViewHolder rather than in the constructor, so it is null
     * until the first holder is created.
     */
    public Context context;
    /**
     * The list is not copied. Changes made to it elsewhere reach the adapter only after a notify
     * call.
     */
    public final List<LineItem> items;
    public final OrderItemsListener listener;

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        OrderItemViewHolder orderItemViewHolder = (OrderItemViewHolder) viewHolder;
        ProductVariant productVariant = this.items.get(position).getProductVariant();
        // The image goes to a custom target built from the holder and variant instead of straight
        // into productImage, so the target decides how the loaded image is shown.
        RequestBuilder<Drawable> request = Glide.with(this.context).load(productVariant.getDisplayImage());
        request.into(new ProductVariantImageTarget(orderItemViewHolder, productVariant));
        orderItemViewHolder.productName.setText(productVariant.getName());
        // Visibility is set in both branches because holders are recycled. Without the VISIBLE
        // reset, a row that once lacked a color would keep its color name hidden for items that
        // have one.
        if (AppUtils.isNullOrEmpty(productVariant.getColor())) {
            orderItemViewHolder.colorName.setVisibility(View.GONE);
        } else {
            orderItemViewHolder.colorName.setVisibility(View.VISIBLE);
            orderItemViewHolder.colorName.setText(productVariant.getColor());
        }
        // Produces "<size label> : <size>". For a size of "1L" that is the label, then " : 1L".
        SpannableStringBuilder sizeLabel = new SpannableStringBuilder(com.google.android.play.core.appupdate.d_2.s(this.context, "order_size_text"));
        sizeLabel.append(" : ");
        sizeLabel.append(productVariant.getSize());
        orderItemViewHolder.sizeText.setText(sizeLabel);
        orderItemViewHolder.quantityText.setText(String.valueOf(this.items.get(position).getQuantity()));
        orderItemViewHolder.priceText.setText(this.items.get(position).getDisplayPrice());
        orderItemViewHolder.totalText.setText(this.items.get(position).getDisplayTotal());
        // The position is captured at bind time. If items are inserted or removed without
        // rebinding, the click refers to the old index.
        orderItemViewHolder.rootLayout.setOnClickListener(new ItemClickListener3(this, position, 1));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflaterUtils.inflate(viewGroup, R.layout.adapter_order_items, viewGroup, false);
        this.context = viewGroup.getContext();
        return new OrderItemViewHolder(view);
    }

    /**
     * The handler is stored in an OrderItemsListener field, so LineItemClickHandler must be an
     * OrderItemsListener. The raw List is assumed to hold only LineItem objects, and the casts in
     * onBindViewHolder rely on that.
     */
    public OrderItemsAdapter(List items, LineItemClickHandler listener) {
        this.items = items;
        this.listener = listener;
    }

    public static interface OrderItemsListener {
    }

    public static final class OrderItemViewHolder
    extends RecyclerView.ViewHolder {
        public View colorView;
        public TextView colorName;
        public ImageView productImage;
        public TextView productName;
        public TextView sizeText;
        public TextView quantityText;
        public TextView priceTitle;
        public TextView priceText;
        public TextView totalText;
        public ConstraintLayout rootLayout;

        public OrderItemViewHolder(View view) {
            super(view);
            this.colorView = view.findViewById(R.id.view_product_color);
            this.productImage = (ImageView)view.findViewById(R.id.iv_product_item);
            this.productName = (TextView)view.findViewById(R.id.tv_product_name);
            this.colorName = (TextView)view.findViewById(R.id.tv_color_name);
            this.sizeText = (TextView)view.findViewById(R.id.tv_product_size);
            this.quantityText = (TextView)view.findViewById(R.id.tv_product_quantity);
            this.priceTitle = (TextView)view.findViewById(R.id.tv_product_price_title);
            this.priceText = (TextView)view.findViewById(R.id.tv_product_price);
            this.totalText = (TextView)view.findViewById(R.id.tv_price);
            this.rootLayout = (ConstraintLayout)view.findViewById(R.id.cl_root_layout);
        }
    }

}
