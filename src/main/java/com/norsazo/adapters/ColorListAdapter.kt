/*
 * Shows a list of colour rows, each with a title-cased name and a filled swatch, built from a mix
 * of plain colours and trend sub-collection colours. The adapter copies the given list once. In
 * onBindViewHolder, each entry's type() decides which concrete class it is cast to, where the name
 * and colour string come from, and which ColorListCallback method a tap calls. The title given at
 * construction is passed back with every plain-colour tap, and adapterType only changes the swatch
 * height.
 */
package com.norsazo.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.tasks.dispatch.LayoutInflaterUtils
import com.norsazo.cooper.sg.dulux.R
import com.norsazo.databinding.ItemColourHolderColorsBinding
import com.norsazo.entity.colors.Color
import com.norsazo.entity.colors.ColorData
import com.norsazo.entity.colors.TrendsSubCollectionColor
import com.norsazo.utils.ImageLoader
import java.util.Locale
import com.norsazo.utils.RgbColors

class ColorListAdapter(
    colors: List<ColorData>,
    val callback: ColorListCallback,
    val adapterType: Int,
    val title: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter's own copy of the items, filled once in init, so later changes to the caller's
     * list don't reach it.
     */
    val colors = ArrayList<ColorData>()

    /**
     * Builds an adapter with adapterType 0, so swatches keep the height set in the layout.
     */
    constructor(callback: ColorListCallback, title: String, colors: List<ColorData>) : this(
        colors, callback, 0,
        title
    )

    init {
        this.colors.clear()
        this.colors.addAll(colors)
    }

    override fun getItemCount() = colors.size

    /**
     * Returns the default view type, so every row uses the same layout and holder.
     */
    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflaterUtils.inflate(parent, R.layout.item_colour_holder_colors, parent, false)
        return ColorListViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ColorListViewHolder
        var color: String? = null
        // type() must match the concrete class: 1 means Color, and any other value means
        // TrendsSubCollectionColor. A mismatch makes the cast throw ClassCastException.
        if (colors[position].type() == 1) {
            val name =
                toTitleCase((colors[position] as Color).primaryLabel)
            viewHolder.binding.nameText.text = name
            color = RgbColors.colorString((colors[position] as Color).rgb)
        } else {
            val name = toTitleCase((colors[position] as TrendsSubCollectionColor).displayName)
            viewHolder.binding.nameText.text = name
            color = (colors[position] as TrendsSubCollectionColor).rgb
        }
        // parseColor accepts strings such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException for anything else; with a null string the swatch's background
        // is left as it was.
        if (color != null) {
            val colorInt = android.graphics.Color.parseColor(color)
            viewHolder.binding.colorSwatch.setBackgroundColor(colorInt)
        }

        // Only adapterType 3 resets the swatch to full width and SWATCH_SIZE dp high, converted to
        // pixels for the swatch's screen.
        if (adapterType == 3) {
            val swatchHeight = ImageLoader.dpToPx(
                viewHolder.binding.colorSwatch.context,
                SWATCH_SIZE
            )
            val llParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, swatchHeight)
            viewHolder.binding.colorSwatch.layoutParams = llParams
        }
        // The tap re-reads colors[position] when it fires. Plain colours are sent with the
        // adapter's title, and sub-collection colours are sent by their uid.
        viewHolder.itemView.setOnClickListener { v: View? ->
            if (colors[position].type() == 1) {
                callback.onColorNameClicked(colors[position] as Color?, title)
            } else {
                callback.onSubCollectionClicked((colors[position] as TrendsSubCollectionColor).uid)
            }
        }
    }

    inner class ColorListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = DataBindingUtil.bind<ItemColourHolderColorsBinding>(view)!!
    }

    /**
     * Call back  for handling colour item click events.
     */
    /** The pillar's click and selection listeners under the names the colour screens implement. */
    interface ColorClickListener : ColorPillarAdapter.ColorClickListener
    interface OnColorSelectedListener : ColorPillarAdapter.ColorSelectionListener

    interface ColorListCallback {
        fun onColorNameClicked(color: Color?, title: String?)
        fun onSubCollectionClicked(title: String?)
    }

    companion object {
        private const val SWATCH_SIZE: Float = 34f

        @JvmStatic
        fun toTitleCase(s: String): String {
            // Splitting on single spaces yields empty words for doubled spaces, which are kept
            // as empty words.
            val fs = s.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val sb = StringBuilder()
            for (str in fs) {
                // Upper-cases the first character and lower-cases the rest, both in the device's
                // default locale; an empty word adds nothing here.
                sb.append(str.take(1).uppercase(Locale.getDefault()).plus(str.drop(1).lowercase(Locale.getDefault())))
                // A space follows every word, the last one included, so "DEEP blue" becomes "Deep
                // Blue " with a trailing space.
                sb.append(" ")
            }
            return sb.toString()
        }
    }
}
