/*
 * Shows colour collections as rows of names, highlighting the row whose id matches the selected id
 * given at construction. Each bound row gets a CollectionClickHandler of type 0 that holds this
 * adapter and the row's position, so taps are handled there and not in this class. The selected id
 * is fixed for the adapter's life. The collections list is a public field that can be replaced,
 * and it is read again on every count and bind.
 */
package com.norsazo.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.tasks.dispatch.LayoutInflaterUtils;

import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.entity.colors.Collection;

import java.util.List;
import androidx.core.content.ContextCompat;

public final class ColourCollectionAdapter extends RecyclerView.Adapter {
    /**
     * Compared with each collection id, ignoring case. A null value highlights no row, because
     * equalsIgnoreCase(null) returns false.
     */
    public final String selectedCollectionId;
    public final ColourCollectionAdapter.CollectionItemClickListener itemClickListener;

    public List<Collection> collections;

    public ColourCollectionAdapter(List<Collection> collections, String selectedCollectionId, CollectionItemClickListener itemClickListener) {
        this.collections = collections;
        this.selectedCollectionId = selectedCollectionId;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public final int getItemCount() {
        return this.collections.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final ColourCollectionAdapter.CollectionViewHolder holder = (ColourCollectionAdapter.CollectionViewHolder)viewHolder;
        holder.nameView.setText(collections.get(position).getName());
        holder.nameView.setOnClickListener(new CollectionClickHandler(((ColourCollectionAdapter)(this)), position, 0));
        // Both branches set a colour because holders are recycled. Without the else branch, a
        // reused row could keep the accent colour from an entry it showed before.
        if(collections.get(position).getCollectionId().equalsIgnoreCase(selectedCollectionId)) {
            holder.nameView.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.colorAccent));
        }
        else {
            holder.nameView.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.grey_color));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CollectionViewHolder(LayoutInflaterUtils.inflate(parent, R.layout.layout_item_bottom_sheet, parent, false));
    }

    /**
     * Declares no methods, and this adapter never calls the stored instance directly.
     */
    public interface CollectionItemClickListener {
    }

    public final class CollectionViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;

        public CollectionViewHolder(View view) {
            super(view);
            nameView = (TextView) view.findViewById(R.id.tv_item_recycler_view);
        }
    }
}
