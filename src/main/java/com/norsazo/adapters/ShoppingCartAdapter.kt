/*
 * Shows a shopping cart as product rows followed by one discount-and-totals row, and turns taps in
 * both into ShoppingCartCallback calls. The last entry of items is always bound as the discount
 * row and every earlier entry as a product line. items must therefore end with a DiscountItem and
 * hold only LineItems before it, or the casts in bind throw. The caller replaces items and must
 * notify the adapter for changes to show.
 */
package com.norsazo.adapters

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.tasks.dispatch.LayoutInflaterUtils
import app.ui.click.ClickDispatcher4
import com.norsazo.cooper.sg.dulux.R
import com.norsazo.databinding.AbstractOnboardingBinding
import com.norsazo.databinding.FormBaseBinding
import com.norsazo.model.shoppingcart.cartdetails.DiscountItem
import com.norsazo.model.shoppingcart.cartdetails.LineItem
import com.norsazo.model.shoppingcart.cartdetails.ProductVariant
import com.norsazo.model.shoppingcart.cartdetails.ShoppingCartItem
import com.norsazo.persistance.SharedPreferenceManager
import com.norsazo.utils.ImageLoader
import com.norsazo.utils.AppUtils
import com.bumptech.glide.Glide
import com.google.android.play.core.appupdate.d_2
import com.norsazo.utils.RgbColors

class ShoppingCartAdapter(val callback: ShoppingCartCallback) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set by the caller; order matters, with line items first and the DiscountItem last.
     */
    var items = ArrayList<ShoppingCartItem>()

    override fun getItemViewType(position: Int): Int {
        // With 4 items, for example, positions 0 to 2 are product rows and position 3 is the
        // discount row.
        return if (position == items.size - 1) 1 else TYPE_PRODUCT
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: ShoppingCartViewHolder

        if (viewType == TYPE_PRODUCT) {
            val view = LayoutInflaterUtils.inflate(parent, R.layout.adapter_shopping_cart, parent, false)
            holder = LineItemViewHolder(view)
        } else {
            val view = LayoutInflaterUtils.inflate(parent, R.layout.item_shopping_cart_discount_code, parent, false)
            holder = DiscountViewHolder(view)
        }
        return holder
    }

    /**
     * Each holder's bind casts the item to the type its view type promises.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
            (holder as ShoppingCartViewHolder).bind(items[position])

    abstract inner class ShoppingCartViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind(item: ShoppingCartItem)
    }

    inner class LineItemViewHolder(view: View) : ShoppingCartViewHolder(view) {

        val binding = DataBindingUtil.bind<AbstractOnboardingBinding>(view)!!

        override fun bind(item: ShoppingCartItem) {
            val lineItem = item as LineItem
            // ImageLoader resolves the display image to a drawable, and Glide loads that drawable
            // into secondImage.
            Glide.with(itemView.context).load(ImageLoader.loadDrawable(itemView.context, lineItem.displayImage)).into(binding.secondImage)

            val colorHex = lineItem.productVariant.colorHex
            // The swatch shows only for a non-empty hex. The hex goes through colorString before
            // colorInt. The background must be a GradientDrawable, and it is mutated first so the
            // new fill stays in this row's own copy.
            if (colorHex != null && colorHex.length > 0) {
                val color = RgbColors.colorString(colorHex)
                binding.firstDivider.background.mutate()
                val bg = binding.firstDivider.background as GradientDrawable
                bg.setColor(RgbColors.colorInt(color))
                binding.firstDivider.visibility = View.VISIBLE
            } else {
                binding.firstDivider.visibility = View.GONE
            }
            binding.subtitleText.text = lineItem.productVariant.name
            // The size and colour labels show only when non-empty and are hidden otherwise, so a
            // recycled row does not keep a previous item's text.
            if (lineItem.productVariant.size != null && !lineItem.productVariant.size.isEmpty()) {
                binding.footerTextOne.visibility = View.VISIBLE
                binding.footerTextOne.text = lineItem.productVariant.size
            } else {
                binding.footerTextOne.visibility = View.GONE
            }
            if (lineItem.productVariant.color != null && lineItem.productVariant.color.length > 0) {
                binding.titleText.visibility = View.VISIBLE
                binding.titleText.text = lineItem.productVariant.color
            } else {
                binding.titleText.visibility = View.GONE
            }
            binding.descriptionText.text = lineItem.display_amount
            val quantity = lineItem.quantity
            binding.footerTextThree.text = quantity.toString()
            // The minus button is re-enabled with its icon on each bind.
            binding.thirdImage.isEnabled = true
            binding.thirdImage.setImageResource(R.drawable.ic_icon_minus)

            binding.footerTextTwo.setOnClickListener {
                callback.onShoppingCartDeleteClicked(lineItem)
            }
            binding.firstImage.setOnClickListener {
                callback.onProductImageClicked(lineItem)
            }
            // Passes the quantity read at tap time along with the line item.
            binding.thirdImage.setOnClickListener {
                callback.onShoppingCartQuantityClicked(lineItem, lineItem.quantity)
            }
            val productVariant = lineItem.productVariant
            binding.contentLayout.setOnClickListener {
                callback.onShoppingCartItemClicked(
                    productVariant
                )
            }
            val lastProduct: LineItem =
                items[items.size - 2] as LineItem // -2 because DiscountItem is also included in items
            // Only the row whose id matches the last line item hides its bottom divider; with
            // items [A, B, discount], only B's divider goes.
            if (lineItem.id.equals(lastProduct.id)) {
                binding.secondDivider.visibility = View.GONE
            }
        }
    }

    inner class DiscountViewHolder(view: View) : ShoppingCartViewHolder(view) {

        val binding = DataBindingUtil.bind<FormBaseBinding>(view)!!

        /**
         * Set once per holder; the lambda returns true so the editor action counts as handled.
         */
        init {
            // The keyboard's apply key sends the typed code (the apply button shows once a code is locked in).
            binding.inputField.setOnEditorActionListener { field, _, _ -> ClickDispatcher4(this, 3).onClick(field); true }
        }

        override fun bind(item: ShoppingCartItem) {
            val discountItem = item as DiscountItem
            // The totals come straight from the DiscountItem as text.
            binding.labelThree.text = discountItem.estimatedDeliveryCost
            binding.labelFour.text = discountItem.subTotal
            // The field is cleared first; only the applied and error-with-code branches below put
            // a code back.
            binding.inputField.setText("")
            binding.inputField.setPadding(
                ImageLoader.dpToPx(
                    binding.inputField.context,
                    itemView.resources.getDimension(R.dimen.discount_code_hint_padding)
                ), 0, 0, 0
            )
            val context: Context = binding.inputField.context
            // A success message takes precedence over an error message, and an error message is
            // toasted only when isError is set.
            if (!AppUtils.isNullOrEmpty(discountItem.successMessage)) {
                AppUtils.showCustomToast(context, discountItem.successMessage, 1)
            } else if (discountItem.isError && !AppUtils.isNullOrEmpty(discountItem.errorMessage)) {
                AppUtils.showCustomToast(context, discountItem.errorMessage, 1)
            }
            // Applied state: the code is shown in a disabled field, the amount fills the right
            // column and the title shows the amount followed by the applied message.
            if (discountItem.isDiscountApplied) {
                binding.negativeButton.visibility = View.GONE
                binding.positiveButton.visibility = View.VISIBLE
                binding.leftColumn.setBackgroundResource(R.drawable.discount_edit_text_success_background)
                // The title uses discountAmount without its first character, while labelOne gets
                // the full discountAmount.
                binding.titleText.text =
                    String.format(
                        "%s %s", discountItem.discountAmount.substring(1),
                        d_2.s(
                            binding.labelTwo.context,
                            "ecommerce_discount_applied_msg"
                        )
                    )
                binding.titleText.visibility = View.VISIBLE
                binding.titleText.setTextColor(context.resources.getColor(R.color.applied_text_color))
                binding.rightColumn.visibility = View.VISIBLE
                binding.labelOne.text = discountItem.discountAmount
                binding.inputField.isEnabled = false
                binding.inputField.setText(discountItem.discountCode)
            } else {
                // Not applied: the second label and the title are hidden and the normal field
                // background returns before the error checks.
                binding.labelTwo.visibility = View.GONE
                binding.titleText.visibility = View.GONE
                binding.leftColumn.setBackgroundResource(R.drawable.discount_edit_text_background)
                if (discountItem.isError) {
                    binding.inputField.setText(discountItem.discountCode)
                    // An error with an empty code shows the plain entry look with the continue
                    // button instead of an error message.
                    if (discountItem.discountCode.isEmpty()) {
                        binding.negativeButton.visibility = View.VISIBLE
                        binding.positiveButton.visibility = View.GONE
                        binding.leftColumn.setBackgroundResource(R.drawable.discount_edit_text_background)
                        binding.titleText.visibility = View.GONE
                    } else {
                        // An error with a code keeps the rejected code in a disabled field, shows
                        // the apply button, and styles the field and title as an error.
                        binding.negativeButton.visibility = View.GONE
                        binding.positiveButton.visibility = View.VISIBLE
                        binding.leftColumn.setBackgroundResource(
                            R.drawable.discount_edit_text_error_background
                        )
                        binding.titleText.text = d_2.s(
                            binding.labelTwo.context,
                            "ecommerce_discountcodeerrortitle"
                        )
                        binding.titleText.visibility = View.VISIBLE
                        binding.titleText.setTextColor(context.resources.getColor(R.color.color_txt_error))
                        binding.inputField.isEnabled = false
                    }
                } else {
                    // No discount and no error: plain entry with the continue button and an
                    // editable field.
                    binding.negativeButton.visibility = View.VISIBLE
                    binding.positiveButton.visibility = View.GONE
                    binding.rightColumn.visibility = View.GONE
                    binding.inputField.isEnabled = true
                }
            }
            // Apply sends whatever text is in the field at tap time, which may be the code put
            // back above.
            binding.positiveButton.setOnClickListener {
                callback.onShoppingCartDiscountApplyClicked(
                    binding.inputField.text.toString()
                )
            }
            binding.negativeButton.setOnClickListener {
                callback.onShoppingCartContinueShopingClicked()
            }
            // The button bar is hidden first and shown only when the enableEcommerceDiscountCode
            // setting reads true, with true passed as its fallback.
            binding.buttonBar.visibility = View.GONE
            if (SharedPreferenceManager(
                    binding.negativeButton.context,
                    "norsazo_configurations",
                    0
                ).getBoolean("enableEcommerceDiscountCode", true)
            ) {
                binding.buttonBar.visibility = View.VISIBLE
            }
        }
    }

    interface ShoppingCartCallback {
        fun onProductImageClicked(lineItem: LineItem?)
        fun onShoppingCartQuantityClicked(lineItem: LineItem?, quantity: Int)
        fun onShoppingCartDeleteClicked(lineItem: LineItem?)
        fun onShoppingCartContinueShopingClicked()
        fun onShoppingCartItemClicked(productVariant: ProductVariant?)
        fun onShoppingCartDiscountApplyClicked(discountCode: String?)
    }

    companion object {
        /**
         * View type of product rows; getItemViewType returns 1 for the discount row.
         */
        private const val TYPE_PRODUCT = 0
    }
}
