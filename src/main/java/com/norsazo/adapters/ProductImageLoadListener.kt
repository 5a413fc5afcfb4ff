/*
 * Reacts to the end of a Glide image load for an order-history row. On success it shows or hides
 * the row's colour strip based on the given hex text. On failure it puts a fallback image behind
 * the product picture and hides the strip.
 */
package com.norsazo.adapters

import android.graphics.drawable.Drawable
import android.view.View
import com.norsazo.cooper.sg.dulux.R
import com.norsazo.utils.AppUtils
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.norsazo.utils.RgbColors

class ProductImageLoadListener(val holder: OrderHistoryAdapter.OrderViewHolder, val text: String?) :
    RequestListener<Drawable> {

    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
        if (AppUtils.isNullOrEmpty(text)) {
            holder.binding.colorView.visibility = View.GONE
        } else {
            holder.binding.colorView.visibility = View.VISIBLE
            holder.binding.colorView.setBackgroundColor(RgbColors.colorInt(text))
        }
        // Returning false lets Glide go on to place the loaded image in its target as usual.
        return false
    }

    override fun onLoadFailed(exception: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
        holder.binding.productImage.setBackgroundResource(R.drawable.ic_order_no_product_image)
        holder.binding.colorView.visibility = View.GONE
        // Returning false here too leaves Glide's own failure handling for the target in place.
        return false
    }
}
