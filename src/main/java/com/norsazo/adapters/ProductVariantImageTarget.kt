/*
 * Receives a Glide image for an order item row and sets it on the row itself, then shows a colour
 * strip only when the product variant has a colour hex. Because this is a CustomTarget, the image
 * reaches the view only through onResourceReady. On a failed load, the row gets a fallback
 * background and no strip.
 */
package com.norsazo.adapters

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.norsazo.cooper.sg.dulux.R
import com.norsazo.model.shoppingcart.cartdetails.ProductVariant
import com.norsazo.utils.AppUtils
import com.norsazo.utils.RgbColors

class ProductVariantImageTarget(
    val holder: OrderItemsAdapter.OrderItemViewHolder,
    val variant: ProductVariant
) : CustomTarget<Drawable>() {


    override fun onLoadCleared(drawable: Drawable?) {

    }

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        holder.productImage.setImageDrawable(resource)

        val colorHex: String? = variant.colorHex
        if (AppUtils.isNullOrEmpty(colorHex)) {
            holder.colorView.visibility = View.GONE
        } else {
            holder.colorView.visibility = View.VISIBLE
            holder.colorView.setBackgroundColor(RgbColors.colorInt(colorHex))
        }
    }

    override fun onLoadFailed(drawable: Drawable?) {
        holder.productImage.setBackgroundResource(R.drawable.ic_order_no_product_image)
        holder.colorView.visibility = View.GONE
    }
}
