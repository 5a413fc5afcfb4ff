/*
 * A grid adapter that creates each cell as an ImageView in code and passes the item at the
 * position to Glide, which loads it into the view.
 */
package com.norsazo.adapters;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

/** Product description icons (image addresses), one image per grid cell. */
public final class DescriptionIconAdapter extends RecyclerView.Adapter<DescriptionIconAdapter.Holder> {
    /**
     * The element type is left open: each item goes to Glide's load as it is, so it must be a type
     * Glide can load, such as a URL string.
     */
    private final List<?> icons;

    public DescriptionIconAdapter(List<?> icons) {
        this.icons = icons;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView view = new ImageView(parent.getContext());
        // The cell's height equals the platform app icon size while its width fills the column;
        // FIT_CENTER keeps the image's proportions inside that box.
        int size = parent.getResources().getDimensionPixelSize(android.R.dimen.app_icon_size);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Glide.with(holder.image).load(icons.get(position)).into(holder.image);
    }

    @Override
    public int getItemCount() {
        return icons.size();
    }

    static final class Holder extends RecyclerView.ViewHolder {
        final ImageView image;

        Holder(ImageView view) {
            super(view);
            image = view;
        }
    }
}
