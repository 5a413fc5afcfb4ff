package com.norsazo.adapters

import android.graphics.drawable.Drawable
import android.view.View
import com.norsazo.cooper.sg.dulux.R
import com.norsazo.utils.AppUtils
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.target.g
import com.norsazo.utils.RgbColors

/**
 * Glide callback for order product images: it shows the colour chip on success and a placeholder
 * image on failure.
 */
class ProductImageLoadListener(val holder: OrderHistoryAdapter.OrderViewHolder, val text: String?) :
    com.bumptech.glide.request.d_2<Drawable> {

    override fun a(resource: Drawable?, model: Any?, target: g<Drawable>?, dataSource: com.bumptech.glide.load.a_2?) {
        // No colour text means there is no chip; otherwise the text is converted to a colour for
        // the chip.
        if (AppUtils.isNullOrEmpty(text)) {
            holder.binding.colorView.visibility = View.GONE
        } else {
            holder.binding.colorView.visibility = View.VISIBLE
            holder.binding.colorView.setBackgroundColor(RgbColors.colorInt(text))
        }
    }

    override fun b(exception: GlideException?, model: Any?, target: g<Drawable>?) {
        // The placeholder is set as the background, so a previous image drawable is not cleared
        // here.
        holder.binding.productImage.setBackgroundResource(R.drawable.ic_order_no_product_image)
        holder.binding.colorView.visibility = View.GONE
    }
}
