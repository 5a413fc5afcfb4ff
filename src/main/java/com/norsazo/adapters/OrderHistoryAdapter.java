/*
 * Shows a paged list of past orders, one card per ShoppingCart. PagingDataAdapter supplies the
 * items and diffCallback matches them by cart number. onBindViewHolder turns the completion
 * timestamp into a day/month/year date, fills the labels and the status, and builds the item
 * preview: the first product image, plus a "+N" badge when the order has more than one line item.
 * OrderViewHolder records the status text's starting colors so that recycled rows can return to
 * them.
 */
package com.norsazo.adapters;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;

import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.databinding.OrderGroupBinding;
import com.norsazo.model.shoppingcart.cartdetails.LineItem;
import com.norsazo.model.shoppingcart.cartdetails.ShoppingCart;
import app.tasks.dispatch.LayoutInflaterUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

public final class OrderHistoryAdapter extends androidx.paging.PagingDataAdapter {
    /**
     * The paging diff uses these checks to decide which rows to keep, move or rebind when a new
     * page list arrives.
     */
    public static final androidx.recyclerview.widget.DiffUtil.ItemCallback diffCallback = new androidx.recyclerview.widget.DiffUtil.ItemCallback() {

        @Override
        public final boolean areContentsTheSame(Object oldItem, Object newItem) {
            ShoppingCart oldCart = (ShoppingCart) oldItem;
            ShoppingCart newCart = (ShoppingCart) newItem;
            return true;
        }

        @Override
        public final boolean areItemsTheSame(Object oldItem, Object newItem) {
            ShoppingCart oldCart = (ShoppingCart) oldItem;
            ShoppingCart newCart = (ShoppingCart) newItem;
            // Two carts count as the same row when their cart numbers are equal. Objects.equals
            // also treats two null numbers as equal.
            return Objects.equals(oldCart.getCartNumber(), newCart.getCartNumber());
        }
    };
    public OrderHistoryListener listener;
    public Context context;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ShoppingCart shoppingCart;
        OrderViewHolder orderViewHolder = (OrderViewHolder) viewHolder;
        String imageUrl = "";
        // getItem can return null for a position whose page has not loaded yet, and the row is
        // then left unbound.
        shoppingCart = (ShoppingCart) getItem(position);
        if (shoppingCart != null) {
            String completedAt = shoppingCart.getCompletedAt();
            String orderDate;
            try {
                // The server time is parsed as UTC with a US locale, so the digits and the fixed
                // 'T' and 'Z' literals match whatever the device locale is. A string that fails to
                // parse leaves the date empty.
                DateFormat isoFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
                isoFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                Date date = isoFormat.parse(completedAt);
                if (date != null) {
                    // The output format uses the device's default time zone and locale. The shown
                    // day is therefore the local calendar day of the UTC instant, and near
                    // midnight it can differ from the UTC date.
                    orderDate = new SimpleDateFormat("dd/MM/yyyy").format(Long.valueOf(date.getTime()));
                } else {
                    orderDate = "";
                }
            } catch (ParseException parseException) {
                parseException.getMessage();
                orderDate = "";
            }
            // buildLabel with an empty value gives the label followed by " : ", for example "Order
            // No : ". The matching value comes from its own view on the next lines.
            orderViewHolder.binding.orderNoText.setText(OrderHistoryAdapter.buildLabel(com.google.android.play.core.appupdate.d_2.s(this.context, "order_no_text"), ""));
            orderViewHolder.binding.orderValueText.setText(OrderHistoryAdapter.buildLabel(com.google.android.play.core.appupdate.d_2.s(this.context, "order_value_text"), ""));
            orderViewHolder.binding.orderStatusText.setText(OrderHistoryAdapter.buildLabel(com.google.android.play.core.appupdate.d_2.s(this.context, "order_status_text"), ""));
            orderViewHolder.binding.orderDateText.setText(OrderHistoryAdapter.buildLabel(com.google.android.play.core.appupdate.d_2.s(this.context, "order_date_text"), orderDate));
            orderViewHolder.binding.orderNumberText.setText(shoppingCart.getCartNumber());
            orderViewHolder.binding.orderTotalText.setText(shoppingCart.getDisplayTotal());
            orderViewHolder.binding.statusText.setText(shoppingCart.getState());
            // Only "complete" and "cancelled" get a localized text, color and icon; any other
            // state shows the raw state string with the row's original color and no icon.
            if (shoppingCart.getState().equals("complete")) {
                orderViewHolder.binding.statusText.setText(com.google.android.play.core.appupdate.d_2.s(this.context, "order_status_confirmed"));
                orderViewHolder.binding.statusText.setTextColor(this.context.getResources().getColor(R.color.order_history_confirmed, null));
                orderViewHolder.binding.statusText.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this.context, R.drawable.ic_confirmed), null);
            } else if (shoppingCart.getState().equals("cancelled")) {
                orderViewHolder.binding.statusText.setText(com.google.android.play.core.appupdate.d_2.s(this.context, "order_status_cancelled"));
                orderViewHolder.binding.statusText.setTextColor(this.context.getResources().getColor(R.color.order_history_cancelled, null));
                orderViewHolder.binding.statusText.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this.context, R.drawable.ic_cancelled), null);
            } else {
                orderViewHolder.binding.statusText.setTextColor(orderViewHolder.defaultStatusColors);
                orderViewHolder.binding.statusText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
            // This branch needs at least two items. With 3 line items the badge shows "+2", which
            // is size minus 1, the items not pictured.
            if (!shoppingCart.getLineItems().isEmpty() && shoppingCart.getLineItems().size() > 1) {
                orderViewHolder.binding.moreItemsLayout.setVisibility(View.VISIBLE);
                SpannableStringBuilder moreItems = new SpannableStringBuilder("+");
                moreItems.append(String.valueOf(shoppingCart.getLineItems().size() - 1));
                orderViewHolder.binding.moreItemsText.setText(moreItems);
                // If no line item has a valid URL, both colorHex and imageUrl stay empty strings
                // and are still handed to Glide and the listener.
                String colorHex = "";
                // first line item with a valid image url supplies image and color
                for (int index = 0; index < shoppingCart.getLineItems().size(); ++index) {
                    String displayImage = ((LineItem) shoppingCart.getLineItems().get(index)).getProductVariant().getDisplayImage();
                    if (!URLUtil.isValidUrl(displayImage)) continue;
                    colorHex = ((LineItem) shoppingCart.getLineItems().get(index)).getProductVariant().getColorHex();
                    imageUrl = displayImage;
                    break;
                }
                RequestBuilder request = Glide.with(this.context).load(imageUrl);
                ProductImageLoadListener loadListener = new ProductImageLoadListener(orderViewHolder, colorHex);
                // replaces any previous request listeners
                request.listener(loadListener);
                request.into(orderViewHolder.binding.productImage);
            } else if (!shoppingCart.getLineItems().isEmpty()) {
                orderViewHolder.binding.moreItemsLayout.setVisibility(View.GONE);
                String displayImage = ((LineItem) shoppingCart.getLineItems().get(0)).getProductVariant().getDisplayImage();
                String colorHex = ((LineItem) shoppingCart.getLineItems().get(0)).getProductVariant().getColorHex();
                RequestBuilder request = Glide.with(this.context).load(displayImage);
                ProductImageLoadListener loadListener = new ProductImageLoadListener(orderViewHolder, colorHex);
                request.listener(loadListener);
                request.into(orderViewHolder.binding.productImage);
            } else {
                orderViewHolder.binding.moreItemsLayout.setVisibility(View.GONE);
            }
            // The listener captures this row's cart at bind time, so a click reports the cart that
            // was shown.
            orderViewHolder.binding.orderLayout.setOnClickListener(new ItemClickListener2(1, this, shoppingCart));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflaterUtils.inflate(viewGroup, R.layout.order_group_layout, viewGroup, false);
        return new OrderViewHolder(view);
    }

    public OrderHistoryAdapter(Context context, OrderHistoryListener listener) {
        super(diffCallback);
        this.listener = listener;
        this.context = context;
    }

    /**
     * Joins a label and a value with " : ". For example, ("Date", "05/06/2024") gives "Date :
     * 05/06/2024", and an empty value leaves the trailing separator.
     */
    public static String buildLabel(String label, String value) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(label);
        spannableStringBuilder.append(" : ");
        spannableStringBuilder.append(value);
        return spannableStringBuilder.toString();
    }

    public static interface OrderHistoryListener {
    }

    public final class OrderViewHolder
    extends RecyclerView.ViewHolder {
        public OrderGroupBinding binding;
        private final ColorStateList defaultStatusColors;

        public OrderViewHolder(View view) {
            super(view);
            this.binding = (OrderGroupBinding) DataBindingUtil.bind(this.itemView);
            // The colors are captured at creation, before any bind tints the text. Every later
            // bind with a state other than complete or cancelled can then restore them, whatever
            // color the recycled row was last given.
            this.defaultStatusColors = this.binding.statusText.getTextColors();
        }
    }

}
