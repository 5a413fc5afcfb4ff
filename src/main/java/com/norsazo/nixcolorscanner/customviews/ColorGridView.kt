/*
 * Stacks a title above a RecyclerView laid out as a grid. bind builds a new ColorResultAdapter and
 * a new GridLayoutManager on each call, so setColumnSpanCount must come before bind to take
 * effect.
 */
package com.norsazo.nixcolorscanner.customviews

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norsazo.nixcolorscanner.adapter.ColorResultAdapter
import com.norsazo.nixcolorscanner.model.ColorResult

/** Titled grid of scan matches. */
class ColorGridView(context: Context?, private val wide: Boolean) : LinearLayout(context) {
    class Binding(@JvmField val titleText: TextView, @JvmField val recyclerView: RecyclerView)

    /**
     * context!! throws at construction when the context is null.
     */
    @JvmField val binding = Binding(TextView(context), RecyclerView(context!!))
    /**
     * Read it only after bind; before that, it throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: ColorResultAdapter
    private var spanCount = 1

    init {
        orientation = VERTICAL
        addView(binding.titleText)
        addView(binding.recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setColumnSpanCount(count: Int) {
        spanCount = count
    }

    fun bind(listener: ColorResultAdapter.ColorResultClickListener, title: String?, results: List<ColorResult>?) {
        binding.titleText.text = title
        adapter = ColorResultAdapter(listener, wide)
        // A null list shows as an empty grid.
        adapter.results = results ?: ArrayList()
        binding.recyclerView.layoutManager = GridLayoutManager(context, spanCount)
        binding.recyclerView.adapter = adapter
    }
}
