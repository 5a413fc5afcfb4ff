/*
 * Shows an idea's colours as a grid where each row paints a swatch from the colour's RGB value and
 * shows its primary label. ColourViewHolder binds the row layout when it is created and stores
 * that binding on the adapter, and onBindViewHolder falls back to it when the row's view has none.
 * A tap on the swatch goes to ItemClickListener with action 0, which reaches the
 * IdeaDetailFragment through the holder's adapter. A tap on the label goes to ItemActionListener
 * with action 1.
 */
package com.norsazo.adapters

import android.graphics.Color
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.tasks.dispatch.LayoutInflaterUtils
import app.ui.clicks.ItemActionListener
import com.norsazo.cooper.sg.dulux.R
import com.norsazo.databinding.ColourGridItemBinding
import com.norsazo.entity.myidea.MyIdeaColourDetails
import com.norsazo.views.fragments.myideas.IdeaDetailFragment
import com.norsazo.utils.RgbColors

class ColourAdapter(
    val colours: List<MyIdeaColourDetails>,
    fragment: IdeaDetailFragment
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    lateinit var binding: ColourGridItemBinding
    /**
     * Declaring the fragment as a ColourClickListener requires IdeaDetailFragment to implement
     * that interface; ItemClickListener later casts this value back to IdeaDetailFragment.
     */
    val listener: ColourClickListener = fragment

    override fun getItemCount(): Int {
        return colours.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ColourViewHolder).apply {
            // The binding is looked up from this holder's own view, so rebinding writes to this row.
            val binding = DataBindingUtil.getBinding<ColourGridItemBinding>(holder.itemView) ?: binding
            binding.colourLabel.text = colours[position].colourPrimaryLabel
            binding.colourLabel.paintFlags = Paint.UNDERLINE_TEXT_FLAG
            // Color.parseColor throws IllegalArgumentException if the string from
            // RgbColors.colorString is not a colour format it accepts.
            binding.colourSwatch.setBackgroundColor(
                Color.parseColor(RgbColors.colorString(colours[position].colourRgb))
            )
            // The holder, position and whole list are passed so the listener can reach
            // colours[position] and the adapter when tapped.
            binding.colourSwatch.setOnClickListener(
                ItemClickListener(
                    this,
                    position,
                    0,
                    colours
                )
            )
            binding.colourLabel.setOnClickListener(
                ItemActionListener(
                    this,
                    position,
                    1,
                    colours
                )
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflaterUtils.inflate(
            parent,
            R.layout.layout_item_color_grid_view,
            parent,
            false
        )
        // A holder marked non-recyclable is not returned to RecyclerView's pool for reuse by other
        // rows.
        return ColourViewHolder(itemView, this).apply {
            setIsRecyclable(false)
        }
    }

    /**
     * Ids equal positions, e.g. row 4 has id 4; RecyclerView only uses them when stable ids are
     * turned on.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position is its own view type, e.g. row 3 has type 3, and RecyclerView only reuses a
     * holder for an item of the type it was created with.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }


    class ColourViewHolder(itemView: View, val adapter: ColourAdapter) :
        RecyclerView.ViewHolder(itemView) {
        init {
            // Every new holder overwrites adapter.binding, so that property points to the most
            // recently created row.
            adapter.binding = DataBindingUtil.bind<ColourGridItemBinding>(itemView) as ColourGridItemBinding
        }
    }


    interface ColourClickListener {
    }
}
