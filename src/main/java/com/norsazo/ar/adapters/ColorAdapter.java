/*
 * Binds colours to plain code-built views, each with its own GradientDrawable background that is
 * recoloured on bind. selected starts at -1, so no swatch is emphasised until setSelecteditem sets
 * a position. That call rebinds every visible swatch and reports the colour name for positions
 * inside the list. Swatch width comes from the item_dob_width dimension, and the height fills the
 * shelf.
 */
package com.norsazo.ar.adapters;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.entity.colors.Color;

import java.util.List;

/**
 * The visualiser's colour shelf: one swatch per colour; the first and last swatch keep a margin of
 * firstItemWidth so they can scroll to the centre. The centred (selected) swatch is drawn taller.
 */
public class ColorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface ColorNameListener {
        void getSelectedColorName(int position, List<Color> colors);
    }

    private List<Color> colors;
    private final int firstItemWidth;
    private final ColorNameListener listener;
    /**
     * -1 means nothing is selected, since no bound position equals it.
     */
    private int selected = -1;

    public ColorAdapter(List<Color> colors, int firstItemWidth, ColorNameListener listener, int chipsPerRow, String collectionTypeId) {
        this.colors = colors;
        this.firstItemWidth = firstItemWidth;
        this.listener = listener;
    }

    /** Shows another collection's colours (its row layout and type do not change the single-row shelf). */
    public void updateAdapter(List<Color> colors, int chipsPerRow, String collectionTypeId) {
        this.colors = colors;
        notifyDataSetChanged();
    }

    /** Marks the colour at this list position and tells the listener its name (none before the list is there). */
    public void setSelecteditem(int position) {
        selected = position;
        notifyDataSetChanged();
        if (listener != null && colors != null && position >= 0 && position < colors.size()) listener.getSelectedColorName(position, colors);
    }

    @Override
    public int getItemCount() {
        return colors == null ? 0 : colors.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = new View(parent.getContext());
        v.setLayoutParams(new RecyclerView.LayoutParams((int) parent.getResources().getDimension(R.dimen.item_dob_width), ViewGroup.LayoutParams.MATCH_PARENT));
        v.setBackground(new GradientDrawable());
        return new RecyclerView.ViewHolder(v) {
        };
    }

    /**
     * Margins are set on every bind because a recycled view keeps the previous position's margins.
     * A single-colour list gets firstItemWidth on both sides.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((RecyclerView.LayoutParams) holder.itemView.getLayoutParams()).setMargins(position == 0 ? firstItemWidth : 0, 0,
                position == getItemCount() - 1 ? firstItemWidth : 0, 0);
        Color c = colors.get(position);
        GradientDrawable d = (GradientDrawable) holder.itemView.getBackground();
        // A null colour entry draws a transparent swatch. The channel getters feed Color.rgb,
        // which expects values from 0 to 255.
        d.setColor(c == null ? android.graphics.Color.TRANSPARENT : android.graphics.Color.rgb(c.getR(), c.getG(), c.getB()));
        boolean on = position == selected;
        // Unselected swatches shrink to 80% height about their centre, and only the selected one
        // gets 4 px of elevation.
        holder.itemView.setScaleY(on ? 1f : 0.8f);
        holder.itemView.setElevation(on ? 4f : 0f);
    }
}
