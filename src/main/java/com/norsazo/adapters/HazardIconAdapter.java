/*
 * Shows each GHS hazard icon as a square image loaded from a bundled drawable whose name is the
 * icon's file path with slashes turned into dashes. The icon's name becomes the image's content
 * description.
 */
package com.norsazo.adapters;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.entity.sku.GhsHazardIcons;
import com.norsazo.utils.ImageLoader;

import java.util.List;

/** GHS hazard pictograms of an article, from the bundled images (path slashes read as dashes). */
public class HazardIconAdapter extends RecyclerView.Adapter<HazardIconAdapter.Holder> {
    private final Context context;
    private final List<GhsHazardIcons> icons;

    public HazardIconAdapter(Context context, List<GhsHazardIcons> icons) {
        this.context = context;
        this.icons = icons;
    }

    static final class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;

        Holder(ImageView icon) {
            super(icon);
            this.icon = icon;
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView icon = new ImageView(parent.getContext());
        // The same pixel value from ImageLoader.dpToPx is used for both width and height, which
        // keeps every icon square.
        int size = ImageLoader.dpToPx(parent.getContext(), 56);
        icon.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        // Cleared at creation, and each bind sets it to the icon's name.
        icon.setContentDescription(null);
        return new Holder(icon);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        GhsHazardIcons icon = icons.get(position);
        String path = icon.imageFilepath;
        // A null path clears the image so a recycled view doesn't keep the previous icon.
        // replaceAll takes a regex, but a slash has no special meaning in one, so a/b.png is
        // looked up as a-b.png.
        holder.icon.setImageDrawable(path == null ? null : ImageLoader.loadDrawable(context, path.replaceAll("/", "-")));
        holder.icon.setContentDescription(icon.name);
    }

    @Override
    public int getItemCount() {
        return icons.size();
    }
}
