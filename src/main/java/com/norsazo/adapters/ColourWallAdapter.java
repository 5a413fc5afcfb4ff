/*
 * An adapter over a copy of the colour wall's colours. It inflates a pillar cell per colour
 * through a helper and looks up the data binding at each bind rather than keeping it in a holder.
 * A tap goes to exactly one listener, chosen by the inBottomSheet flag fixed at construction.
 */
package com.norsazo.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.tasks.dispatch.LayoutInflaterUtils;
import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.databinding.ItemInnerChildColorPillarBinding;
import com.norsazo.entity.colors.Color;
import com.norsazo.utils.RgbColors;

import java.util.ArrayList;
import java.util.List;

/** The colour wall's colours, each a swatch with its name: in a bottom sheet a tap goes to the click handler, else it selects the colour. */
public final class ColourWallAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList<Color> colors = new ArrayList<>();
    public final ColorPillarAdapter.ColorClickListener clickHandler;
    public final boolean inBottomSheet;
    public final ColorListAdapter.OnColorSelectedListener selectionListener;

    public ColourWallAdapter(List<Color> colors, ColorPillarAdapter.ColorClickListener clickHandler, boolean inBottomSheet, ColorListAdapter.OnColorSelectedListener selectionListener) {
        this.colors.addAll(colors);
        this.clickHandler = clickHandler;
        this.inBottomSheet = inBottomSheet;
        this.selectionListener = selectionListener;
    }

    @Override
    public int getItemCount() {
        return colors.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflaterUtils.inflate(parent, R.layout.item_inner_child_color_pillar, parent, false);
        // An anonymous holder with no fields, because the binding is looked up again from itemView
        // in onBindViewHolder.
        return new RecyclerView.ViewHolder(view) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Color color = colors.get(position);
        // After the first bind, this returns the binding already attached to the view, so recycled
        // cells reuse it.
        ItemInnerChildColorPillarBinding binding = DataBindingUtil.bind(holder.itemView);
        binding.colorSwatch.setBackgroundColor(RgbColors.colorInt(color.getRgb()));
        binding.colourNameText.setText(color.getPrimaryLabel());
        holder.itemView.setOnClickListener(v -> {
            // In a bottom sheet, the click handler gets the whole list; otherwise only the
            // selection listener is called. So only the listener used in the chosen mode needs to
            // be non-null.
            if (inBottomSheet) clickHandler.onColorClicked(color, position, colors);
            else selectionListener.onColorSelected(color, position);
        });
    }
}
