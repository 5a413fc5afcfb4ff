/*
 * Shows a column of colour swatches in which favourites carry an icon, and reports a tap with the
 * colour, its position and the adapter's list. The constructor copies the given colours into the
 * adapter's own list, which is both the one bound and the one handed back on click. The two
 * listener interfaces declared here are also extended, under other names, by ColorListAdapter.
 */
package com.norsazo.adapters

import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.tasks.dispatch.LayoutInflaterUtils
import com.norsazo.cooper.sg.dulux.R
import com.norsazo.databinding.ItemInnerChildColorPillarBinding
import com.norsazo.entity.colors.Color
import com.norsazo.utils.RgbColors

class ColorPillarAdapter(colors: List<Color>, val listener: ColorClickListener) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter-owned copy; the list passed to onColorClicked is this one, not the caller's
     * original.
     */
    val colors = ArrayList<Color>()

    init {
        this.colors.clear()
        this.colors.addAll(colors)
    }

    override fun getItemCount() = colors.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflaterUtils.inflate(parent, R.layout.item_inner_child_color_pillar, parent, false)
        return ColorPillarViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val pillarHolder = holder as ColorPillarViewHolder
        val isFavourite = colors[position].isFavourite
        val rgb = colors[position].rgb

        // The icon is made visible again on every favourite bind, because a recycled holder may
        // have hidden it for a non-favourite.
        if (isFavourite) {
            pillarHolder.binding.favouriteIcon.visibility = View.VISIBLE
            // The icon variant depends on the lightness of the colour
            if (RgbColors.isLight(rgb)) {
                pillarHolder.binding.favouriteIcon.setImageDrawable(pillarHolder.binding.root.context.getDrawable(2131231304))
            } else {
                pillarHolder.binding.favouriteIcon.setImageDrawable(pillarHolder.binding.root.context.getDrawable(2131231306))
            }
        } else {
            // INVISIBLE rather than GONE keeps the icon's space in the layout.
            pillarHolder.binding.favouriteIcon.visibility = View.INVISIBLE
        }


        // The swatch fill is set from the colour's rgb on every bind, whether or not it is a
        // favourite.
        pillarHolder.binding.colorSwatch.setBackgroundColor(RgbColors.colorInt(colors[position].rgb))
        // The tap reads colors[position] when fired, using the position captured when this row was
        // bound.
        pillarHolder.itemView.setOnClickListener { listener.onColorClicked(colors[position], position, colors) }
    }

    inner class ColorPillarViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val binding = DataBindingUtil.bind<ItemInnerChildColorPillarBinding>(view)!!
    }

    interface ColorClickListener
    {
        /**
         * On colour click.
         *
         * @param color selected colour information.
         * @param position position.
         * @param colors all colours within colour list.
         */
        fun onColorClicked(color: Color?, position: Int, colors: ArrayList<Color>?)
    }

    /** Told which colour of the pillar is selected. */
    interface ColorSelectionListener {
        fun onColorSelected(color: Color?, position: Int)
    }
}
