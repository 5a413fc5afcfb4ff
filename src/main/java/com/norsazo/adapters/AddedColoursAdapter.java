/*
 * A RecyclerView adapter that builds each cell in code rather than from a layout: a vertical
 * LinearLayout holding a swatch TextView above a name TextView. Binding reads the colour at the
 * position from the shared list and paints the swatch from its red, green and blue components.
 */
package com.norsazo.adapters;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.entity.colors.Color;
import com.norsazo.views.fragments.myideas.AddedColoursFragment;

import java.util.List;

/** The added-colours grid: a swatch in the colour's RGB with its name below. */
public class AddedColoursAdapter extends RecyclerView.Adapter<AddedColoursAdapter.Holder> {
    /**
     * Held by reference rather than copied. After changing the list, the owner must notify the
     * adapter, or the item count and the cells will disagree.
     */
    public final List<Color> colours;
    public final AddedColoursFragment fragment;

    public AddedColoursAdapter(List<Color> colours, AddedColoursFragment fragment) {
        this.colours = colours;
        this.fragment = fragment;
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        final TextView swatch, name;

        Holder(LinearLayout item, TextView swatch, TextView name) {
            super(item);
            this.swatch = swatch;
            this.name = name;
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout item = new LinearLayout(parent.getContext());
        item.setOrientation(LinearLayout.VERTICAL);
        TextView swatch = new TextView(parent.getContext()), name = new TextView(parent.getContext());
        // A width of -1 is MATCH_PARENT. The height is 120 density-independent pixels converted to
        // pixels, for example 360 px at density 3.0.
        item.addView(swatch, new LinearLayout.LayoutParams(-1, (int) (120 * parent.getResources().getDisplayMetrics().density)));
        item.addView(name);
        return new Holder(item, swatch, name);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Color colour = colours.get(position);
        holder.swatch.setBackgroundColor(android.graphics.Color.rgb(colour.getR(), colour.getG(), colour.getB()));
        holder.name.setText(colour.getPrimaryLabel());
    }

    @Override
    public int getItemCount() {
        return colours.size();
    }
}
