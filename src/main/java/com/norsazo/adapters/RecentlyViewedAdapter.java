/*
 * Shows recently viewed items in code-built 64dp cells, with an image laid over a name.
 * onBindViewHolder picks what to draw from the item's type: 0 a colour, 1 a product, 2 a product
 * colour. The listener passed in is kept as a Fragment, so it must be one. Every bound cell gets a
 * new ItemClickListener carrying this adapter and its item.
 */
package com.norsazo.adapters;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.model.RecentlyViewedItemModel;
import com.norsazo.utils.ImageLoader;
import com.norsazo.utils.RgbColors;

import java.util.List;

/** Recently viewed strip: a swatch (colour) or pack shot (product, product colour) over its name; a tap opens the item. */
public class RecentlyViewedAdapter extends RecyclerView.Adapter<RecentlyViewedAdapter.Holder> {
    /**
     * Has no methods; the constructor only needs the object to also be a Fragment.
     */
    public interface OnRecentlyViewedClickListener {
    }

    public final Context context;
    public final List<RecentlyViewedItemModel> items;
    public final Fragment fragment;

    public RecentlyViewedAdapter(Context context, List<RecentlyViewedItemModel> items, OnRecentlyViewedClickListener listener) {
        this.context = context;
        this.items = items;
        this.fragment = (Fragment) listener;
    }

    static final class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView name;

        Holder(LinearLayout view, ImageView image, TextView name) {
            super(view);
            this.image = image;
            this.name = name;
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Converts 64dp to pixels: at density 2 the image is 128 px square and the name is 128 px
        // wide.
        int size = (int) (64 * parent.getResources().getDisplayMetrics().density);
        LinearLayout view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        ImageView image = new ImageView(context);
        TextView name = new TextView(context);
        view.addView(image, new LinearLayout.LayoutParams(size, size));
        view.addView(name, new LinearLayout.LayoutParams(size, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(view, image, name);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        RecentlyViewedItemModel item = items.get(position);
        // Clears the image and background left by a recycled cell, so a colour swatch does not
        // keep an old pack shot and a pack shot does not keep an old colour. A value of 0 is
        // transparent.
        holder.image.setImageDrawable(null);
        holder.image.setBackgroundColor(0);
        if (item.getType() == 0) {
            holder.image.setBackgroundColor(RgbColors.colorInt(item.getItemColor().getRgb()));
            holder.name.setText(item.getItemColor().getPrimaryLabel());
        } else if (item.getType() == 1) {
            holder.image.setImageDrawable(ImageLoader.loadDrawable(context, item.getItemProduct().getPackshotFilepath()));
            holder.name.setText(item.getItemProduct().getName());
        } else if (item.getType() == 2) {
            // A product colour draws its swatch as the background behind its pack shot, so any
            // transparent parts of the image show the colour.
            holder.image.setBackgroundColor(RgbColors.colorInt(item.getItemProductColor().getRgb()));
            holder.image.setImageDrawable(ImageLoader.loadDrawable(context, item.getItemProductColor().getPackshotFilepath()));
            holder.name.setText(item.getItemProductColor().getName());
        }
        holder.itemView.setOnClickListener(new app.ui.clicks.ItemClickListener(4, this, item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
