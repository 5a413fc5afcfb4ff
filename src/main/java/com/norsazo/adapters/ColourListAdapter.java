/*
 * An adapter over its own copy of the colour list that inflates one pillar cell per colour and
 * binds the swatch and name through data binding. A tap reports first to the selection listener
 * and then to the click listener, which also receives the whole copied list.
 */
package com.norsazo.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.databinding.ItemInnerChildColorPillarBinding;
import com.norsazo.entity.colors.Color;
import com.norsazo.utils.RgbColors;

import java.util.ArrayList;
import java.util.List;

/**
 * A colour pillar's swatches with their names. A tap goes to the click listener with the whole list; the selection
 * listener hears which colour was tapped. In a bottom sheet the swatches are half as wide.
 */
public final class ColourListAdapter extends RecyclerView.Adapter<ColourListAdapter.Holder> {
    public final ArrayList<Color> colours;
    public final ColourClickListener clickListener;
    public final boolean inBottomSheet;
    public final ColorPillarAdapter.ColorSelectionListener selectionListener;

    public ColourListAdapter(List<Color> colours, ColourClickListener clickListener, boolean inBottomSheet, ColorPillarAdapter.ColorSelectionListener selectionListener) {
        // A copy, so later changes to the caller's list do not reach the adapter, and the list
        // passed to onColourClicked is this copy.
        this.colours = new ArrayList<>(colours);
        this.clickListener = clickListener;
        this.inBottomSheet = inBottomSheet;
        this.selectionListener = selectionListener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_inner_child_color_pillar, parent, false);
        // Halves only a fixed positive width, for example 200 px becomes 100 px; MATCH_PARENT (-1)
        // and WRAP_CONTENT (-2) are left as they are.
        if (inBottomSheet && view.getLayoutParams() != null && view.getLayoutParams().width > 0) {
            view.getLayoutParams().width /= 2;
        }
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Color colour = colours.get(position);
        holder.binding.colorSwatch.setBackgroundColor(RgbColors.colorInt(colour.rgb));
        holder.binding.colourNameText.setText(colour.getPrimaryLabel());
        // The lambda captures the position at bind time, so items must be rebound after they move
        // for the reported index to stay right.
        holder.itemView.setOnClickListener(v -> {
            // Both listeners are called with no null check, so both must be supplied.
            selectionListener.onColorSelected(colour, position);
            clickListener.onColourClicked(colour, position, colours);
        });
    }

    @Override
    public int getItemCount() {
        return colours.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        final ItemInnerChildColorPillarBinding binding;

        Holder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
        }
    }

    public interface ColourClickListener {
        void onColourClicked(Color colour, int position, ArrayList<Color> colours);
    }
}
