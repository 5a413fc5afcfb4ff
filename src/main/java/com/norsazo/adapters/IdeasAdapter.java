/*
 * Shows each idea item as a plain text view, choosing between two holder classes by whether the
 * item is a MyIdeaCustomClass. Real ideas show their name, and any other item shows the fixed
 * add-idea label passed in. Both kinds get a click handler built from a number, the holder and the
 * item.
 */
package com.norsazo.adapters;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.entity.myidea.MyIdeaCustomClass;
import com.norsazo.model.IdeaItem;

import java.util.List;

/** Idea tiles: one per idea (its name) and the "add idea" tile; a tap goes to the listener. */
public class IdeasAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface IdeaClickListener {
        void onIdeaClick(IdeaItem idea);
    }

    public final List<IdeaItem> items;
    public final IdeaClickListener ideaClickListener;
    public final String addIdeaLabel;

    public IdeasAdapter(List<IdeaItem> items, IdeaClickListener ideaClickListener, String addIdeaLabel) {
        this.items = items;
        this.ideaClickListener = ideaClickListener;
        this.addIdeaLabel = addIdeaLabel;
    }

    public final class IdeaViewHolder extends RecyclerView.ViewHolder {
        /**
         * Exposes the enclosing adapter, so code given only this holder can reach its items,
         * listener and label.
         */
        public final IdeasAdapter outer = IdeasAdapter.this;

        IdeaViewHolder(TextView view) {
            super(view);
        }
    }

    public final class CustomIdeaViewHolder extends RecyclerView.ViewHolder {
        public final IdeasAdapter outer = IdeasAdapter.this;

        CustomIdeaViewHolder(TextView view) {
            super(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // 1 marks a real idea and 0 marks everything else. onCreateViewHolder maps the same
        // numbers back to holder classes.
        return items.get(position) instanceof MyIdeaCustomClass ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        // Both types use a bare TextView; only the holder class differs, and binding branches on
        // it.
        return viewType == 1 ? new CustomIdeaViewHolder(view) : new IdeaViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        IdeaItem item = items.get(position);
        TextView view = (TextView) holder.itemView;
        // The holder class follows getItemViewType, so the cast to MyIdeaCustomClass holds in this
        // branch. The idea must still have a non-null name object.
        if (holder instanceof CustomIdeaViewHolder) {
            view.setText(((MyIdeaCustomClass) item).getMyIdeaName().getIdeaName());
            view.setOnClickListener(new app.ui.clicks.ClickListener(4, holder, item));
        } else {
            // Any item that is not a MyIdeaCustomClass shows addIdeaLabel, whatever the item
            // holds.
            view.setText(addIdeaLabel);
            view.setOnClickListener(new app.ui.clicks.ItemClickListener(3, holder, item));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
