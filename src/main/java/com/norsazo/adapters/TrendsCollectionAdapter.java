/*
 * Lists trend collections in the bottom sheet's row layout, colouring the entry at selectedIndex
 * with the accent colour and the rest grey. A tap on a name writes its position back to the
 * TrendsCollectionSheet and tells the sheet's listener if one is set. It then dismisses the sheet.
 */
package com.norsazo.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.entity.colors.TrendsCollection;
import com.norsazo.views.TrendsCollectionSheet;

import java.util.List;

/** Bottom sheet list of trend collections; the selected one is highlighted and a tap hands the collection to the sheet's listener. */
public final class TrendsCollectionAdapter extends RecyclerView.Adapter<TrendsCollectionAdapter.Holder> {
    public final List<TrendsCollection> collections;
    /**
     * Fixed at construction, so the highlight shows the selection from when the sheet opened; a
     * new choice is stored on the sheet instead.
     */
    public final int selectedIndex;
    public final CollectionSelectionListener listener;

    public TrendsCollectionAdapter(List<TrendsCollection> collections, int selectedIndex, CollectionSelectionListener listener) {
        this.collections = collections;
        this.selectedIndex = selectedIndex;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return collections == null ? 0 : collections.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_bottom_sheet, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        TrendsCollection collection = collections.get(position);
        holder.nameView.setText(collection.getDisplayName());
        holder.nameView.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), position == selectedIndex ? R.color.colorAccent : R.color.grey_color));
        // The tap listener sits on the name view, not the whole row, and the cast requires the
        // listener passed in to be a TrendsCollectionSheet.
        holder.nameView.setOnClickListener(v -> {
            TrendsCollectionSheet sheet = (TrendsCollectionSheet) listener;
            sheet.selectedIndex = position;
            // With no listener on the sheet, the choice is only stored and the sheet still closes.
            if (sheet.listener != null) sheet.listener.onCollectionSelected(collection);
            sheet.dismiss();
        });
    }

    public interface CollectionSelectionListener {
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView nameView;

        public Holder(View view) {
            super(view);
            nameView = view.findViewById(R.id.tv_item_recycler_view);
        }
    }
}
