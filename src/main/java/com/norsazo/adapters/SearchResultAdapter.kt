/*
 * Lists mixed search results, colours and products, in one layout whose views are switched per
 * kind. getItemViewType takes each result's getType(), and onCreateViewHolder maps 1 to a product
 * holder and any other value to a colour holder. Each holder's bind then fills the shared views
 * from its result. Every row's itemView gets the same click listener and carries the bound Color
 * or Products object as its tag, which is how that listener tells what was tapped.
 */
package com.norsazo.adapters

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.tasks.dispatch.LayoutInflaterUtils
import com.norsazo.cooper.sg.dulux.R
import com.norsazo.entity.brands.Products
import com.norsazo.entity.colors.Color
import com.norsazo.framework.base.SimpleTextView
import com.norsazo.model.SearchResult
import com.norsazo.utils.ImageLoader
import com.norsazo.utils.AppUtils
import com.bumptech.glide.Glide
import com.norsazo.utils.RgbColors

class SearchResultAdapter(data: List<SearchResult>, val clickListener: View.OnClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Copied from the constructor's data once; nothing else here changes it.
     */
    val items = ArrayList<SearchResult>()

    init {
        this.items.addAll(data)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].getType()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflaterUtils.inflate(parent, R.layout.adapter_search_result_item, parent, false)
        // Both holders inflate the same layout; only 1 yields a product holder, so for example 0
        // or 2 give a colour holder.
        return if (viewType == 1)
            ProductViewHolder(view)
        else ColorViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as SearchResultViewHolder).bind(items[position])
        // The View passed to clickListener is itemView, whose tag bind has just set to the Color
        // or Products behind this row.
        holder.itemView.setOnClickListener(clickListener)
    }

    class ColorViewHolder(view: View) : SearchResultViewHolder(view) {
        override fun bind(result: SearchResult) {
            // Any result whose type isn't 1 must carry a Color tag, or this cast throws
            // ClassCastException.
            val color = result.getTag() as Color
            itemView.tag = color
            var primary: String? = result.getPrimaryTitle()
            var secondary: String? = result.getSecondaryTitle()
            result.getCollectionName()
            // Without a primary title the secondary one takes its place
            if (primary == null) {
                primary = secondary
                secondary = null
            }
            primaryTitle.setText(primary)

            // After the fallback, a null primary with secondary "Blue" shows "Blue" as the main
            // title and hides the second line; an empty but non-null primary does not trigger the
            // fallback.
            if (AppUtils.isNullOrEmpty(secondary)) {
                secondaryTitle.setVisibility(View.GONE)
            } else {
                secondaryTitle.setVisibility(View.VISIBLE)
                secondaryTitle.setText(secondary)
            }

            // Colour rows never show the collection name line.
            collectionName.setVisibility(View.GONE)

            // The container shows the swatch and the product image is hidden; ProductViewHolder
            // does the reverse.
            itemContainer.setVisibility(View.VISIBLE)
            productImage.setVisibility(View.GONE)
            // The container background must be a GradientDrawable for the cast to work; its fill
            // is then changed to the swatch colour, in this row's own copy of the shape.
            itemContainer.getBackground().mutate()
            val backg: GradientDrawable = itemContainer.getBackground() as GradientDrawable
            backg.setColor(RgbColors.colorInt(color.getRgb()))
        }
    }

    class ProductViewHolder(view: View) : SearchResultViewHolder(view) {
        override fun bind(result: SearchResult) {
            // Results of type 1 must carry a Products tag, or this cast throws.
            val products = result.getTag() as Products
            itemView.tag = products
            primaryTitle.setText(result.getPrimaryTitle())
            if (AppUtils.isNullOrEmpty(result.getSecondaryTitle())) {
                secondaryTitle.setVisibility(View.GONE)
            } else {
                secondaryTitle.setVisibility(View.VISIBLE)
                secondaryTitle.setText(result.getSecondaryTitle())
            }
            itemContainer.visibility = View.GONE
            productImage.visibility = View.VISIBLE
            // ImageLoader first turns the packshot path into a drawable, and Glide then loads that
            // drawable into the image view.
            val drawable: BitmapDrawable? =
                ImageLoader.loadDrawable(itemView.context, products.getPackshotFilepath())
            Glide.with(itemView.context).load(drawable).into(productImage)
        }
    }

    abstract class SearchResultViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val itemContainer: View
        val productImage: ImageView
        val primaryTitle: SimpleTextView
        val secondaryTitle: SimpleTextView
        val collectionName: SimpleTextView
        abstract fun bind(result: SearchResult)

        /**
         * Views are looked up once per holder here, so bind only updates them.
         */
        init {
            itemContainer = view.findViewById(R.id.iv_all_color_adapter)
            productImage = view.findViewById(R.id.product_image_view)
            primaryTitle = view.findViewById(R.id.tv_primary_title)
            secondaryTitle = view.findViewById(R.id.tv_secondary_title)
            collectionName = view.findViewById(R.id.tv_collection_name)
        }
    }
}
