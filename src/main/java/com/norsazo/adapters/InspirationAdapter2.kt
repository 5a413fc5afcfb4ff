/*
 * Renders the list of entries in one home feed row. The layout comes from the row's type and is
 * the same for every position, while the binding depends on each entry's runtime class. Recently
 * viewed colours show a flat fill, products show a packshot from bundled drawables, collections
 * show an image with up to five palette swatches, and articles or videos show a thumbnail. Clicks
 * go to listener objects built with a number, and constructing an adapter stores its listener in a
 * shared static field.
 */
package com.norsazo.adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.click.ActionClickListener
import app.ui.click.ActionClickListener2
import app.ui.click.ClickDispatcher5
import com.bumptech.glide.Glide
import com.norsazo.cooper.sg.dulux.R
import com.norsazo.model.ArticlesVideosBySequenceAVModel
import com.norsazo.model.InspirationModelWithColourList
import com.norsazo.model.LandingHomeListItem
import com.norsazo.model.RecentlyViewedItemModel
import com.norsazo.utils.ImageLoader

/** The horizontal list of a home feed row: recently viewed items, inspiration collections or articles and videos. */
class InspirationAdapter2<T>(val item: LandingHomeListItem, listener: RecentlyViewedListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Marker interfaces with no methods; this adapter only stores the listener and never calls it.
     */
    interface RecentlyViewedListener
    interface ItemListener : RecentlyViewedListener

    companion object {
        /** The home screen that built the last adapter; the item clicks act on it. */
        @JvmField var hostFragment: Any? = null
    }

    init {
        // Each construction overwrites the shared field, so with several adapters alive it holds
        // the listener of the most recently built one.
        hostFragment = listener
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Each field falls back to the article layout's ID when the inspiration layout's ID is
         * absent, and stays null when neither exists. This lets one holder class serve both
         * layouts.
         */
        val image: ImageView? = view.findViewById(R.id.inspiration_iv) ?: view.findViewById(R.id.article_details_image)
        val title: TextView? = view.findViewById(R.id.caption_title) ?: view.findViewById(R.id.article_details_title)
        val palette: ViewGroup? = view.findViewById(R.id.color_palette)
        val empty: View? = view.findViewById(R.id.empty_linear)
        val play: View? = view.findViewById(R.id.video_play_icon)
    }

    /**
     * A row with no data shows zero entries.
     */
    override fun getItemCount() = item.data?.size ?: 0

    /**
     * Every position shares the row's type, so all entries of one row recycle with the same
     * layout.
     */
    override fun getItemViewType(position: Int) = item.type

    /**
     * Article and video rows use the article layout; every other type, recently viewed included,
     * uses the inspiration layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = Holder(LayoutInflater.from(parent.context)
        .inflate(if (viewType == LandingHomeListItem.ViewType.ARTICLE_VIDEO_ITEM.viewTypeId) R.layout.item_articles_videos_list else R.layout.layout_item_all_inspiration, parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = holder as Holder
        val context = h.itemView.context
        // Swatches are added on every bind, so the palette is emptied first to stop a recycled
        // view from piling them up.
        h.palette?.removeAllViews()
        when (val data = item.data[position]) {
            is RecentlyViewedItemModel -> {
                val color = data.itemColor
                val product = data.itemProduct
                // Reset here because the collection branch may have shown this view on the same
                // recycled holder.
                h.empty?.visibility = View.GONE
                // When type is 0 and a colour exists, only a flat RGB fill shows. The drawable is
                // cleared so a recycled packshot doesn't cover the background colour.
                if (data.type == 0 && color != null) {
                    h.title?.text = color.primaryLabel
                    h.image?.setImageDrawable(null)
                    h.image?.setBackgroundColor(Color.rgb(color.r, color.g, color.b))
                } else {
                    // Otherwise the product wins over the product colour for both the name and the
                    // packshot.
                    h.title?.text = product?.name ?: data.itemProductColor?.name
                    val path = product?.packshotFilepath ?: data.itemProductColor?.packshotFilepath
                    // Slashes become dashes to form the drawable name, so x/y.png is looked up as
                    // x-y.png. h.image!! throws if the layout has neither image ID.
                    Glide.with(context).load(path?.let { ImageLoader.loadDrawable(context, it.replace("/", "-")) }).into(h.image!!)
                }
                h.itemView.setOnClickListener(ActionClickListener2(data, 3))
            }
            is InspirationModelWithColourList -> {
                val path = data.trendsCollection.imageDetailFilepath
                val drawable = path?.let { ImageLoader.loadDrawable(context, it.replace("/", "-")) }
                // The empty view shows only when the collection image can't be resolved to a
                // drawable, including when there is no path.
                h.empty?.visibility = if (drawable == null) View.VISIBLE else View.GONE
                Glide.with(context).load(drawable).into(h.image!!)
                h.title?.text = data.trendsCollection.displayName
                // At most the first five colours become swatches. Each rgb string must be accepted
                // by Color.parseColor, for example "#RRGGBB", or the bind throws
                // IllegalArgumentException.
                data.listOfColours?.take(5)?.forEach {
                    val swatch = LayoutInflater.from(context).inflate(R.layout.layout_item_all_inspiration_colour, h.palette, false)
                    swatch.setBackgroundColor(Color.parseColor(it.rgb))
                    h.palette?.addView(swatch)
                }
                h.itemView.setOnClickListener(ClickDispatcher5(data, 1))
            }
            is ArticlesVideosBySequenceAVModel -> {
                // Only the exact sequence type "videos" counts as a video; every other value uses
                // the news article fields.
                val video = data.sequenceType == "videos"
                h.title?.text = if (video) data.title else data.newsArticleTitle
                // Visibility is set both ways so a recycled holder doesn't keep a stale play mark.
                h.play?.visibility = if (video) View.VISIBLE else View.GONE
                Glide.with(context).load(if (video) data.thumbnail else data.newsArticleThumbnail).into(h.image!!)
                h.itemView.setOnClickListener(ActionClickListener(data, 2))
            }
        }
    }
}
