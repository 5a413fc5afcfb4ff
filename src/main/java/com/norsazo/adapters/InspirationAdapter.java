/*
 * Binds each inspiration entry to a card that shows its detail image, its title and up to five
 * colour swatches. It also attaches an InspirationClickHandler of type 0 that opens the item when
 * tapped. The image is fetched through ImageLoader by a name built from the collection's file
 * path, and the result is then passed to Glide. An empty-state layout is shown when there is no
 * path or no drawable. The listener given to the constructor is the hosting InspirationFragment,
 * which the click handler later reads back from itemClickListener.
 */
package com.norsazo.adapters;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.tasks.dispatch.LayoutInflaterUtils;

import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.entity.colors.TrendsSubCollectionColor;
import com.norsazo.model.InspirationModelWithColourList;
import com.norsazo.utils.ImageLoader;
import com.norsazo.views.fragments.InspirationFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class InspirationAdapter extends RecyclerView.Adapter {
    public final List<InspirationModelWithColourList> items;
    /**
     * Holds the InspirationFragment passed to the constructor. InspirationClickHandler casts it
     * back to that type to reach the fragment's list and activity.
     */
    public final InspirationItemClickListener itemClickListener;

    public InspirationAdapter(ArrayList<InspirationModelWithColourList> items, InspirationFragment t) {
        this.items = items;
        this.itemClickListener = t;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        InspirationAdapter.InspirationViewHolder holder = (InspirationAdapter.InspirationViewHolder)viewHolder;
        String imagePath = items.get(position).trendsCollection.getImageDetailFilepath();
        // The empty-state text is set on every bind, even when an image is found, so it is ready
        // whenever the empty layout becomes visible.
        holder.emptyTextView.setText(com.google.android.play.core.appupdate.d_2.s(holder.itemView.getContext(), "homepage_no_image_available"));
        if(imagePath != null) {
            // Slashes become dashes to form the name passed to ImageLoader. For example, a path
            // "a/b/c.png" is looked up as "a-b-c.png".
            String imageNameParts = imagePath.replaceAll("/", "-");
            BitmapDrawable drawable = ImageLoader.loadDrawable(holder.rootLayout.getContext(), imageNameParts);
            Objects.toString(drawable);
            if(drawable == null) {
                holder.emptyLayout.setVisibility(View.VISIBLE);
            }
            else {
                holder.emptyLayout.setVisibility(View.GONE);
            }

            // Glide is given the drawable ImageLoader already returned, including when that
            // drawable is null.
            final RequestBuilder builder = Glide.with(holder.rootLayout.getContext()).load(drawable).diskCacheStrategy(DiskCacheStrategy.ALL);
            builder.into(holder.imageView);
        }
        else {
            holder.emptyLayout.setVisibility(View.VISIBLE);
        }

        holder.titleView.setText(items.get(position).trendsCollection.getDisplayName());
        List<TrendsSubCollectionColor> listOfColours = items.get(position).listOfColours;
        // Removes the swatches left from an earlier bind before adding new ones, because the
        // holder may be recycled.
        holder.paletteLayout.removeAllViews();
        if(listOfColours != null) {
            // At most five colour swatches per item
            int index = 0;
            while(index < 5 && index < listOfColours.size()) {
                TrendsSubCollectionColor colour = listOfColours.get(index);
                View view = LayoutInflater.from(holder.rootLayout.getContext()).inflate(R.layout.layout_item_all_inspiration_colour, holder.paletteLayout, false);
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
                // so each rgb value must be in a form such as "#RRGGBB".
                view.setBackgroundColor(Color.parseColor(colour.getRgb()));
                holder.paletteLayout.addView(view);
                ++index;
            }
        }

        // The handler keeps the position from bind time. It uses that position to index the
        // fragment's own inspirationList, not this adapter's items.
        holder.rootLayout.setOnClickListener(new InspirationClickHandler(this, position, 0));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new InspirationAdapter.InspirationViewHolder(LayoutInflaterUtils.inflate(parent, R.layout.layout_item_all_inspiration, parent, false));
    }

    public interface InspirationItemClickListener {
    }

    public static final class InspirationViewHolder extends RecyclerView.ViewHolder {
        public final ViewGroup rootLayout;
        public final ImageView imageView;
        public final TextView titleView;
        public final LinearLayout paletteLayout;
        public final LinearLayout emptyLayout;
        public final TextView emptyTextView;

        public InspirationViewHolder(View view) {
            super(view);
            this.rootLayout = ((ViewGroup)(view.findViewById(R.id.inspiration_linear_layout)));
            this.imageView = ((ImageView)(view.findViewById(R.id.inspiration_iv)));
            this.titleView = ((TextView)(view.findViewById(R.id.caption_title)));
            this.paletteLayout = ((LinearLayout)(view.findViewById(R.id.color_palette)));
            this.emptyLayout = ((LinearLayout)(view.findViewById(R.id.empty_linear)));
            this.emptyTextView = ((TextView)(view.findViewById(R.id.empty_tv)));
        }
    }
}
