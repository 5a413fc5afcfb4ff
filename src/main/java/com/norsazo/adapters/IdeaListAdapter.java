/*
 * Serves two kinds of host from one adapter. The constructor keeps the host as an
 * IdeaItemActionListener, an IdeaAdapterListener, or both, and whether the grid listener is
 * present decides the whole layout. Without it, every row is a fixed square picture loaded with
 * Glide from a photo or visualisation path. With it, every row is a tile built in code from three
 * text views that binding finds by child index. The items list is public and filled by the caller,
 * which must notify the adapter after changing it.
 */
package com.norsazo.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.Glide;
import com.google.android.play.core.appupdate.d_2;
import com.norsazo.entity.myidea.MyIdeaCustomClass;
import com.norsazo.entity.myidea.MyIdeaName;
import com.norsazo.entity.myidea.MyIdeaPhoto;
import com.norsazo.entity.myidea.MyIdeaVisualizationDetails;
import com.norsazo.model.AddIdeaItem;
import com.norsazo.model.IdeaItem;
import java.util.ArrayList;
import java.util.List;

/**
 * Idea tiles of the My Ideas grid (host: IdeaAdapterListener) or the pictures of one idea's photos and visualisations
 * (host: IdeaItemActionListener; a tap opens the item).
 * A tile opens its idea, its options mark renames it, a long press asks to delete it, the add tile starts a new idea.
 */
public class IdeaListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * In picture mode every element must be a MyIdeaPhoto or a MyIdeaVisualizationDetails, since
     * binding casts any non-photo to the visualisation type.
     */
    public final List<IdeaItem> items = new ArrayList<>();
    public final IdeaItemActionListener listener;
    public final IdeaAdapterListener ideaListener;
    public final boolean isWishList;

    public IdeaListAdapter(Object host, boolean isWishList) {
        // A host may implement both interfaces, and each field stays null when the host lacks that
        // interface.
        this.listener = host instanceof IdeaItemActionListener ? (IdeaItemActionListener) host : null;
        this.ideaListener = host instanceof IdeaAdapterListener ? (IdeaAdapterListener) host : null;
        this.isWishList = isWishList;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (ideaListener == null) { // an idea's photo or visualisation: its picture
            ImageView picture = new ImageView(parent.getContext());
            // The size is 104 dp scaled by the screen density. At density 2.0 that is 208 px, and
            // the end margin of size / 13 is 16 px.
            int size = (int) (104 * parent.getResources().getDisplayMetrics().density);
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
            params.setMarginEnd(size / 13);
            picture.setLayoutParams(params);
            picture.setScaleType(ImageView.ScaleType.CENTER_CROP);
            picture.setBackgroundColor(0xFFDDDDDD);
            // An anonymous ViewHolder is enough because binding reaches every view through
            // itemView.
            return new RecyclerView.ViewHolder(picture) { };
        }
        LinearLayout tile = new LinearLayout(parent.getContext());
        tile.setOrientation(LinearLayout.VERTICAL);
        // At density 2.0, pad is 24 px. That gives outer margins of 8 px on each side and inner
        // padding of 24 px, except 8 px at the bottom.
        int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(-1, -2);
        params.setMargins(pad / 3, pad / 3, pad / 3, pad / 3);
        tile.setLayoutParams(params);
        tile.setPadding(pad, pad, pad, pad / 3);
        tile.setBackgroundColor(0xFFF2F2F2);
        TextView title = new TextView(parent.getContext());
        title.setTextColor(0xFF000000);
        title.setTextSize(16);
        tile.addView(title);
        // The description view keeps no reference, and binding reads it back as child 1. The
        // addView order must therefore stay title, description, options.
        tile.addView(new TextView(parent.getContext()));
        TextView options = new TextView(parent.getContext());
        // U+22EE, a vertical ellipsis, serves as the options mark.
        options.setText("\u22ee");
        options.setTextSize(20);
        options.setGravity(android.view.Gravity.END);
        tile.addView(options);
        return new RecyclerView.ViewHolder(tile) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        IdeaItem item = items.get(position);
        // Picture mode is recognised by the kind of view created earlier, not by the item's type.
        if (holder.itemView instanceof ImageView) {
            String path = item instanceof MyIdeaPhoto ? ((MyIdeaPhoto) item).getPhotoPath()
                    : ((MyIdeaVisualizationDetails) item).getMyIdeaVisualizationImageDetails().getImagePath();
            Glide.with(holder.itemView).load(path).into((ImageView) holder.itemView);
            // A picture tap reports the selection first and then asks the host to open it.
            holder.itemView.setOnClickListener(v -> { listener.onItemSelected(item, isWishList); listener.openItem(item); });
            return;
        }
        LinearLayout tile = (LinearLayout) holder.itemView;
        TextView title = (TextView) tile.getChildAt(0), description = (TextView) tile.getChildAt(1), options = (TextView) tile.getChildAt(2);
        // The options mark shows only for real ideas in grid mode, so its click, which casts to
        // MyIdeaCustomClass below, can only be reached for those.
        options.setVisibility(item instanceof MyIdeaCustomClass && ideaListener != null ? View.VISIBLE : View.GONE);
        // Cleared on every bind because a recycled tile may still carry the long press of a
        // previous idea. The add tile and non-grid tiles must not keep one.
        tile.setOnLongClickListener(null);
        // The add tile is handled first and returns early, so it never gets the options or
        // long-press listeners set below.
        if (item instanceof AddIdeaItem) {
            title.setText(d_2.s(tile.getContext(), "homepage_create_project"));
            description.setText("");
            tile.setOnClickListener(v -> { if (ideaListener != null) ideaListener.onAddOrOpenIdea(item, true); });
            return;
        }
        // Items that are not MyIdeaCustomClass, and ideas without a name object, show an empty
        // title and description.
        MyIdeaName idea = item instanceof MyIdeaCustomClass ? ((MyIdeaCustomClass) item).getMyIdeaName() : null;
        title.setText(idea != null ? idea.getIdeaName() : "");
        description.setText(idea != null ? idea.getIdeaDesc() : "");
        // In grid mode a tap opens the existing idea; without the grid listener it falls back to
        // onItemSelected.
        tile.setOnClickListener(v -> {
            if (ideaListener != null) ideaListener.onAddOrOpenIdea(item, false);
            else if (listener != null) listener.onItemSelected(item, isWishList);
        });
        options.setOnClickListener(v -> ideaListener.onIdeaOptionsClicked((MyIdeaCustomClass) item));
        // Returning true consumes the long press so it doesn't also fire the tap.
        if (ideaListener != null) tile.setOnLongClickListener(v -> { ideaListener.onItemClick(item); return true; });
    }
}
