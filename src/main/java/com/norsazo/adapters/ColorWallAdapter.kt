/*
 * Fills a list of plain colour swatches for display only: no click listener is set and each row is
 * made non-interactive. The given colours are copied into the adapter's own list once, and each
 * bind paints one swatch from its rgb value.
 */
package com.norsazo.adapters

import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.tasks.dispatch.LayoutInflaterUtils
import com.norsazo.cooper.sg.dulux.R
import com.norsazo.databinding.ItemInnerChildColorWallBinding
import com.norsazo.entity.colors.Color
import com.norsazo.utils.RgbColors

class ColorWallAdapter(colors: List<Color>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val colors = ArrayList<Color>()

    init {
        this.colors.clear()
        this.colors.addAll(colors)
    }

    override fun getItemCount() = colors.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflaterUtils.inflate(parent, R.layout.item_inner_child_color_wall, parent, false)
        return ColorWallViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val wallHolder = holder as ColorWallViewHolder
        wallHolder.binding.colorSwatch.setBackgroundColor(RgbColors.colorInt(colors[position].rgb))
    }


    inner class ColorWallViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val binding = DataBindingUtil.bind<ItemInnerChildColorWallBinding>(view)!!

        init {
            // Set once per holder, since these flags stay with the view when it is recycled;
            // together they keep taps and focus off the swatch.
            view.isEnabled = false
            view.isClickable = false
            view.isFocusable = false
        }
    }
}
