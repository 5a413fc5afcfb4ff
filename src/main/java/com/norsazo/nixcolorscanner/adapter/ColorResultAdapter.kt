/*
 * Builds each row in code: a vertical LinearLayout holding the swatch, the colour's primary label,
 * and a line with its collection and closeness. onBindViewHolder reads results by position, so
 * results must be replaced before the RecyclerView is told of changes. Every row tap calls
 * chooseCollection without saying which row was tapped.
 */
package com.norsazo.nixcolorscanner.adapter

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norsazo.nixcolorscanner.model.ColorResult
import com.google.android.play.core.appupdate.d_2
import com.norsazo.utils.RgbColors

/** Matched palette colours of a scan: swatch, name and collection; close matches (ΔE <= 2) first. */
class ColorResultAdapter(private val listener: ColorResultClickListener, private val wide: Boolean) :
    RecyclerView.Adapter<ColorResultAdapter.Holder>() {
    interface ColorResultClickListener {
        fun chooseCollection()
    }

    @JvmField var results: List<ColorResult> = ArrayList()

    class Holder(view: LinearLayout) : RecyclerView.ViewHolder(view) {
        val swatch = View(view.context)
        val name = TextView(view.context)
        val collection = TextView(view.context)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val row = LinearLayout(parent.context)
        row.orientation = LinearLayout.VERTICAL
        row.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val holder = Holder(row)
        val density = parent.resources.displayMetrics.density
        // The swatch height is 120 or 80 density-independent pixels, turned into pixels: at a
        // density of 2.0, a wide grid gets 240 px and a narrow one 160.
        row.addView(holder.swatch, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (density * if (wide) 120 else 80).toInt()))
        holder.name.gravity = Gravity.START
        row.addView(holder.name)
        row.addView(holder.collection)
        return holder
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val color = results[position].color
        holder.swatch.setBackgroundColor(RgbColors.colorInt(color.rgb))
        holder.name.text = color.primaryLabel
        // a: ΔE up to 2 (close), b: above 2 up to 5 (similar), as ColorMatcher groups them
        val closeness = if (results[position].distance <= 2.0) "scanner_results_close_match" else "scanner_results_similar_match"
        // A distance of exactly 2.0 still gets the close-match key; 2.1 gets the similar one.
        holder.collection.text = color.collectionName + " · " + d_2.s(holder.itemView.context, closeness)
        holder.itemView.setOnClickListener { listener.chooseCollection() }
    }

    override fun getItemCount() = results.size
}
