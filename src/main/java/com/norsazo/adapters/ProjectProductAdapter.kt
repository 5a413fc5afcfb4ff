/*
 * Shows the products saved in an idea in one of two layouts chosen by the project's type: the
 * regular list capped at 12 rows, or the view-all list showing every product. Each
 * ProductViewHolder binds the item layout when created, stores the binding on the adapter and
 * shows the action view for its mode. onBindViewHolder then points the holder's image, name,
 * swatch and action fields at that mode's views and fills them. Rows without a packshot show a
 * 'not available' placeholder. In view-all mode that placeholder's button deletes through
 * ItemClickListener and ProductActionCallback.onDelete, and in both modes the action icon goes to
 * ItemActionListener with action 2.
 */
package com.norsazo.adapters

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.tasks.dispatch.LayoutInflaterUtils
import app.ui.clicks.ItemActionListener
import com.norsazo.cooper.sg.dulux.R
import com.norsazo.databinding.ProductListItemBaseBinding
import com.norsazo.entity.myidea.MyIdeaProductDetails
import com.norsazo.model.ProjectProductListItem
import com.norsazo.model.ProjectProductListItem.ViewType.PRODUCT_LIST
import com.norsazo.model.ProjectProductListItem.ViewType.PRODUCT_LIST_VIEW_ALL
import com.norsazo.model.ViewMoreListItem
import com.norsazo.utils.ImageLoader
import com.bumptech.glide.Glide
import com.google.android.play.core.appupdate.ResourceStrings
import java.util.ArrayList
import com.norsazo.utils.RgbColors
import kotlin.math.min

/**
 * Description: Project Product Adapter for My IDEA screen
 */
class ProjectProductAdapter(
    val products: List<MyIdeaProductDetails>,
    val listener: ProductActionCallback,
    val project: ProjectProductListItem?
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Overwritten by each new ProductViewHolder; onBindViewHolder reads the row's views through
     * this property rather than through the holder's view.
     */
    lateinit var binding: ProductListItemBaseBinding


    override fun getItemCount(): Int {
        // A null project gives 0 rows, so RecyclerView never creates or binds holders, and the
        // project!! checks in this class only run with a project. Example: 20 products give 12
        // rows for PRODUCT_LIST and 20 for any other type.
        return project?.let {
            if (it.type == PRODUCT_LIST.viewTypeId) min(
                products.size,
                12
            ) else products.size
        } ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ProductViewHolder).apply {
            // The holder's lateinit fields are pointed at the views for the current mode here,
            // before the code below reads them. In view-all mode the whole container also gets a
            // ProductViewAllClickListener.
            if (project!!.type == PRODUCT_LIST_VIEW_ALL.viewTypeId) {
                image = binding.viewAllImage
                nameText = binding.viewAllName
                colorSwatch = binding.viewAllColor
                actionsLayout = binding.viewAllActions
                binding.viewAllContainer.setOnClickListener(
                    ProductViewAllClickListener(
                        this,
                        products,
                        position
                    )
                )
            } else {
                image = binding.image
                nameText = binding.nameText
                colorSwatch = binding.colorSwatch
                actionsLayout = binding.actions
            }
            this!!.nameText.text = products[position].productName
            val path = products[position].packShotFilepath
            // A null or empty packshot path shows the placeholder instead of loading an image.
            if (!path.isNullOrEmpty()) {
                // Both placeholders are hidden and only the image container of the current mode is
                // shown.
                if (project!!.type == PRODUCT_LIST_VIEW_ALL.viewTypeId) {
                    binding.viewAllPlaceholder.visibility = View.GONE
                    binding.placeholder.visibility = View.GONE
                    binding.viewAllImageContainer.visibility = View.VISIBLE
                    binding.imageContainer.visibility = View.GONE
                } else {
                    binding.viewAllPlaceholder.visibility = View.GONE
                    binding.placeholder.visibility = View.GONE
                    binding.viewAllImageContainer.visibility = View.GONE
                    binding.imageContainer.visibility = View.VISIBLE
                }
                // Glide loads into whichever image view was chosen for the mode above.
                Glide.with(itemView.context)
                    .load(ImageLoader.loadDrawable(itemView.context, path))
                    .into(image)
            } else {
                if (project!!.type == PRODUCT_LIST_VIEW_ALL.viewTypeId) {
                    binding.viewAllImageContainer.visibility = View.GONE
                    binding.viewAllPlaceholder.visibility = View.VISIBLE
                    // Action 1 makes ItemClickListener call listener.onDelete with
                    // products[position].
                    binding.viewAllPlaceholderButton.setOnClickListener(
                        ItemClickListener(
                            this,
                            position,
                            1,
                            products
                        )
                    )
                    // The text is looked up by key through ResourceStrings with the row's context.
                    binding.viewAllUnavailableText.text = ResourceStrings.getString(
                        itemView.context,
                        "homepage_product_not_available"
                    )
                } else {
                    binding.imageContainer.visibility = View.GONE
                    binding.placeholder.visibility = View.VISIBLE
                    binding.unavailableText.text = ResourceStrings.getString(
                        itemView.context,
                        "homepage_product_not_available"
                    )
                }
            }
            val colourId = products[position].colorUid
            // The swatch shows only for products that have a colour id, but its colour is taken
            // from colourRgb.
            if (colourId != null) {
                colorSwatch.visibility = View.VISIBLE
                colorSwatch.background.mutate()
                // This cast throws ClassCastException if the swatch's background is not a
                // GradientDrawable.
                val shape = colorSwatch!!.background as GradientDrawable
                // The drawable was mutated first, so only this row takes the colour, not the other
                // views that share the same background drawable.
                shape.setColor(RgbColors.colorInt(products[position].colourRgb))
            } else {
                colorSwatch.visibility = View.GONE
            }
            // Both modes attach the same ItemActionListener with action 2 to whichever action view
            // was chosen above.
            actionsLayout.setOnClickListener(ItemActionListener(this, position, 2, products))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflaterUtils.inflate(
            parent,
            R.layout.layout_item_project_product_view,
            parent,
            false
        )
        return ProductViewHolder(itemView, this).apply {
            // Non-recyclable holders are not returned to RecyclerView's pool for reuse by other
            // rows.
            setIsRecyclable(false)
        }
    }


    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position is its own view type, e.g. row 5 has type 5, so RecyclerView only reuses a
     * holder for an item of the same type.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    class ProductViewHolder(
        itemView: View,
        val adapter: ProjectProductAdapter
    ) : RecyclerView.ViewHolder(itemView) {

        companion object {
            const val DEFAULT = 0
        }


        lateinit var image: ImageView
        lateinit var nameText: TextView
        lateinit var colorSwatch: LinearLayout
        lateinit var actionsLayout: ImageView


        init {
            // Each new holder replaces adapter.binding with its own binding, and the visibility of
            // the two action views is set once here for the holder's mode.
            adapter!!.binding =
                DataBindingUtil.bind<ProductListItemBaseBinding>(itemView) as ProductListItemBaseBinding
            if (adapter!!.project!!.type == PRODUCT_LIST_VIEW_ALL.viewTypeId) {

                val viewMoreItems: MutableList<ViewMoreListItem> = ArrayList()
                viewMoreItems!!.add(ViewMoreListItem(ViewMoreListItem.ViewType.SHARE.viewTypeId))
                viewMoreItems!!.add(ViewMoreListItem(ViewMoreListItem.ViewType.DELETE.viewTypeId))
                adapter.binding.actions.visibility = View.GONE
                adapter.binding.viewAllActions.visibility = View.VISIBLE
            } else {
                adapter.binding.viewAllActions.visibility = View.GONE
                adapter.binding.actions.visibility = View.VISIBLE
            }

        }
    }

    /**
     * Implementers must provide onShare; onDelete has an empty default body, so a callback that
     * does not override it ignores delete taps.
     */
    interface ProductActionCallback {
        fun onShare(details: MyIdeaProductDetails)
        fun onDelete(details: MyIdeaProductDetails) {}
    }
}
