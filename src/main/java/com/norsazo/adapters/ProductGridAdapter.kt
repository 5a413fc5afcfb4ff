/*
 * Lists the primary products followed by the secondary ones in one grid, and shows the header rows
 * as their product's category name instead of a product tile. Rows of type 0 inflate the header
 * layout and all others inflate the product layout. Each holder binds its view on creation and
 * stores that binding on the adapter as a fallback for onBindViewHolder. A product row shows the
 * packshot, the name, an optional colour swatch and a compare checkbox whose state comes from
 * selectedProducts. Taps and checkbox changes go to ProductItemClickListener and
 * ProductCheckedChangeListener.
 */
package com.norsazo.adapters

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.clicks.ProductCheckedChangeListener
import app.ui.clicks.ProductItemClickListener
import com.norsazo.cooper.sg.dulux.R
import com.norsazo.databinding.CheckableItemBinding
import com.norsazo.databinding.ProductHeaderBinding
import com.norsazo.entity.brands.Products
import com.norsazo.entity.colors.Color
import com.norsazo.utils.ImageLoader
import com.bumptech.glide.Glide
import java.util.ArrayList
import java.util.HashMap
import com.norsazo.utils.RgbColors

/**
 * Product list adapter; position 0 and the first secondary product are category headers.
 */
class ProductGridAdapter(
    primaryList: MutableList<Products>,
    secondaryList: MutableList<Products>,
    var selectionListener: ProductSelectionListener,
    val showColorSwatch: Boolean,
    color: Color?,
    var actionListener: ProductClickListener,
    var selectedProducts: MutableList<Products>,
    @JvmField var compareVisible: Boolean,
    @JvmField var allProducts: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** The colour of the list opened from a colour's detail (the tiles' swatch); unset otherwise. */
    lateinit var color: Color

    /**
     * Built once in init from both lists; replacing primaryProducts or secondaryProducts later
     * does not change it, although getItemViewType reads primaryProducts.size on every call.
     */
    var items = ArrayList<Products>()
    /**
     * Must stay non-zero, because onCreateViewHolder treats type 0 as a header and every other
     * type as a product row.
     */
    var productViewType = 1
    lateinit var productBinding: CheckableItemBinding
    lateinit var headerBinding: ProductHeaderBinding
    var primaryProducts: MutableList<Products> = primaryList
    var secondaryProducts: MutableList<Products> = secondaryList

    init {
        // color is assigned only when a non-null value is passed; binding a product row with
        // showColorSwatch true while it is unset throws UninitializedPropertyAccessException.
        if (color != null) this.color = color
        items.clear()
        items.addAll(primaryProducts)
        items.addAll(secondaryProducts)
    }


    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // Example: with 3 primary and 4 secondary products, positions 0 and 3 are headers and
        // positions 1, 2, 4, 5 and 6 are products. With no primary products both checks match
        // position 0, so only one header shows.
        return if ((position == 0) || (position == primaryProducts.size))
            0
        else productViewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val product = items[position] as Products

        if (getItemViewType(position) == productViewType) {
            val context = holder.itemView.context
            // The binding is looked up from this holder's own view, so rebinding an existing row
            // writes to that row.
            val p = DataBindingUtil.getBinding<CheckableItemBinding>(holder.itemView) ?: productBinding

            // ImageLoader resolves the packshot path to a drawable, and Glide loads it into the
            // row's icon.
            val packShot = ImageLoader.loadDrawable(context, product.packshotFilepath)
            Glide.with(context).load(packShot).into(p.iconImage)
            p.titleText.text = product.name

            p.itemLayout.setOnClickListener(ProductItemClickListener(2, this, product))
            if (showColorSwatch) {
                p.separatorBottom.visibility = View.VISIBLE
                val rgb = RgbColors.colorString(color.rgb)
                // A new drawable is built on each bind, so each row's swatch has its own fill; the
                // corner radius and stroke width are in pixels.
                val backgroundShape = GradientDrawable()
                backgroundShape.cornerRadius = 10F
                backgroundShape.setColor(android.graphics.Color.parseColor(rgb))
                backgroundShape.setStroke(3, android.graphics.Color.WHITE)
                p.separatorBottom.background = backgroundShape
            }
            if (compareVisible) {
                p.checkBox.visibility = View.VISIBLE
            } else {
                p.checkBox.visibility = View.GONE
            }
            // Selection is matched by productId rather than object identity, so a copy of a
            // selected product still shows as checked.
            if (selectedProducts.any { it.productId == product.productId }) {
                p.checkBox.isChecked = true
            } else
                p.checkBox.isChecked = false

            // When allProducts is false, only products that are already selected keep an enabled
            // checkbox, so a selection can be cleared but not added, and unselected rows also show
            // separatorTop.
            if (!allProducts) {
                if (!p.checkBox.isChecked) {
                    p.checkBox.isEnabled = false
                    p.separatorTop.visibility = View.VISIBLE
                } else {
                    p.checkBox.isEnabled = true
                    p.checkBox.isClickable = true
                    p.separatorTop.visibility = View.GONE
                }
            } else {
                p.checkBox.isEnabled = true
                p.checkBox.isClickable = true
                p.separatorTop.visibility = View.GONE
            }
            // The listener is attached after isChecked is restored, so setting the state above
            // does not reach this bind's listener.
            p.checkBox.setOnCheckedChangeListener(ProductCheckedChangeListener(2, this, product))
        } else {
            val headBinding: ProductHeaderBinding = DataBindingUtil.getBinding<ProductHeaderBinding>(holder.itemView) ?: headerBinding
            // A header row shows only the category name of the product at its position.
            headBinding.categoryTitle.text = product.categoryName
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val inflater = LayoutInflater.from(parent.context)
        // viewType 0 comes from getItemViewType for header positions; any other value builds a
        // product row.
        if (viewType == 0) {

            val headerView = inflater.inflate(R.layout.product_type_header, parent, false)
            return HeaderViewHolder(headerView)

        } else {
            val productListView = inflater.inflate(R.layout.item_product_list, parent, false)

            return ItemViewHolder(productListView)
        }
    }

    /**
     * Declared inner so that the init block can assign the adapter's productBinding.
     */
    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            // Binding the view here also stores it on the adapter; onBindViewHolder reads the
            // binding through the holder's view.
            productBinding = DataBindingUtil.bind<CheckableItemBinding>(itemView) as CheckableItemBinding
            // Non-recyclable holders are not returned to RecyclerView's pool for reuse by other
            // rows.
            setIsRecyclable(false)
        }
    }

    inner class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            // Each new header holder overwrites headerBinding, which onBindViewHolder falls back
            // to when the header's view has no binding.
            headerBinding = DataBindingUtil.bind<ProductHeaderBinding>(itemView) as ProductHeaderBinding
            setIsRecyclable(false)
        }
    }

    interface ProductSelectionListener {
    }

    interface ProductClickListener {
    }

}
