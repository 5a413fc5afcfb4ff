/*
 * Shows a palette of colours as tinted swatches with underlined names, and reports taps on either
 * part to a ColourPaletteListener. The adapter keeps the caller's ArrayList itself rather than a
 * copy. The list it binds from and the list it hands to the listener are therefore the same object
 * the caller owns, and any change to that list needs a notify call on the adapter before rows
 * update.
 */
package com.norsazo.adapters

import android.content.res.ColorStateList
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.tasks.dispatch.LayoutInflaterUtils
import com.norsazo.cooper.sg.dulux.R
import com.norsazo.entity.colors.Color
import com.norsazo.utils.RgbColors

class ColorPaletteAdapter(
    val colors: ArrayList<Color>,
    val listener: ColourPaletteListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = colors.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflaterUtils.inflate(
            parent, R.layout
                .item_colour_palette_colourscanner_rv, parent, false
        )
        return ColourPaletteViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val colorPaletteViewHolder: ColourPaletteViewHolder = holder as ColourPaletteViewHolder

        if (colors.isNotEmpty()) {
            val color = colors[position]
            // Tints the swatch's existing background rather than replacing it, so the drawable
            // from the layout keeps its shape and takes the colour.
            colorPaletteViewHolder.colorView.setBackgroundTintList(
                ColorStateList.valueOf(
                    RgbColors.colorInt(
                        color.getRgb()
                    )
                )
            );
            colorPaletteViewHolder.nameView.setText(color.primaryLabel);
            // setPaintFlags sets the whole flag set, leaving the underline flag as the only one on
            // the name.
            colorPaletteViewHolder.nameView.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
            // Both listeners get the full list and this row's position as captured at bind time,
            // so the handler looks the colour up itself; the swatch and the name lead to different
            // callbacks.
            colorPaletteViewHolder.colorView.setOnClickListener {
                listener.onColourClicked(colors, position)
            }
            colorPaletteViewHolder.nameView.setOnClickListener {
                listener.onColourNameClicked(colors, position)
            }
        }
    }

    class ColourPaletteViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val colorView = view.findViewById<View>(R.id.color_view)
        val nameView = view.findViewById<TextView>(R.id.tv_colour_name)
    }

    /**
     * Colour click listener.
     */
    interface ColourPaletteListener {
        fun onColourClicked(colours: ArrayList<Color>?, position: Int)
        fun onColourNameClicked(colours: ArrayList<Color>?, position: Int)
    }

}
