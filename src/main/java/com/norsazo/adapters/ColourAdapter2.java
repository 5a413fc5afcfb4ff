/*
 * Builds its list once in the constructor by looking up each id in the colour map. It then binds
 * each entry into a grid cell inflated from a layout through data binding. The swatch and the name
 * each get their own click handler, which carries the adapter and the position.
 */
package com.norsazo.adapters;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.databinding.ColourGridItemBinding;
import com.norsazo.entity.colors.Color;
import com.norsazo.utils.RgbColors;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Grid of the recently visualised colours, in the order of the visualised ids. */
public final class ColourAdapter2 extends RecyclerView.Adapter<ColourAdapter2.Holder> {
    /**
     * Filled only in the constructor, so later changes to the map do not reach it.
     */
    public final ArrayList<Color> colourList = new ArrayList<>();
    public final ColourClickListener colourClickListener;

    public ColourAdapter2(Map<String, Color> colours, List<String> ids, ColourClickListener listener) {
        // Ids keep their order, and an id missing from the map is skipped. For example, ids [a, x,
        // b] with no x give the list [a, b], so positions shift.
        for (String id : ids) {
            Color colour = colours.get(id);
            if (colour != null) colourList.add(colour);
        }
        colourClickListener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_color_grid_view, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Color colour = colourList.get(position);
        holder.binding.colourSwatch.setBackgroundColor(RgbColors.colorInt(colour.rgb));
        holder.binding.colourLabel.setText(colour.primaryLabel);
        // Sets the underline flag alone, replacing the label's other paint flags.
        holder.binding.colourLabel.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        holder.binding.colourSwatch.setOnClickListener(new ColourClickHandler(this, position, 0));
        holder.binding.colourLabel.setOnClickListener(new InspirationClickHandler(this, position, 1));
    }

    @Override
    public int getItemCount() {
        return colourList.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        final ColourGridItemBinding binding;

        Holder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
        }
    }

    /**
     * Both callbacks receive the adapter's whole list and the tapped index.
     */
    public interface ColourClickListener {
        void onColourClicked(ArrayList<Color> colors, int position);

        void onColourNameClicked(ArrayList<Color> colors, int position);
    }
}
