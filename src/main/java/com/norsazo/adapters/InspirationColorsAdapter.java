/*
 * Binds a trend collection's colours to inflated swatch rows. Each swatch is filled from the
 * colour's RGB value through RgbColors.colorInt and labelled with its primary label. The colours
 * list is public and can be replaced, so the caller must notify the adapter after changing it.
 */
package com.norsazo.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.entity.colors.Color;
import com.norsazo.utils.RgbColors;
import java.util.ArrayList;

/** The colours of a trend collection as swatches with their names; a tap goes to the listener. */
public final class InspirationColorsAdapter extends RecyclerView.Adapter<InspirationColorsAdapter.Holder> {
    public interface ColourClickListener {
        void onColourClicked(Color colour, int position, ArrayList<Color> colours);
    }

    /**
     * Starts empty, so the count is 0 until the caller assigns or fills the list.
     */
    public ArrayList<Color> colours = new ArrayList<>();
    public final ColourClickListener listener;

    public InspirationColorsAdapter(ColourClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_colour_holder_colors, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Color colour = colours.get(position);
        holder.swatch.setBackgroundColor(RgbColors.colorInt(colour.getRgb()));
        holder.name.setText(colour.getPrimaryLabel());
        // Reports the bound colour, its position at bind time, and the adapter's current list
        // object itself rather than a copy.
        holder.itemView.setOnClickListener(v -> listener.onColourClicked(colour, position, colours));
    }

    @Override
    public int getItemCount() {
        return colours.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final View swatch;
        public final TextView name;

        public Holder(View view) {
            super(view);
            // Both IDs must exist in item_colour_holder_colors, or binding fails on a null view.
            swatch = view.findViewById(R.id.color_swatch);
            name = view.findViewById(R.id.name_text);
        }
    }
}
