/*
 * Flattens the home items and the values of the trends map into one list of untyped rows, and
 * shows each row as a plain text view. Binding picks the text by the row's runtime type, and only
 * trend rows get a click, which asks the listener to open the visualizer.
 */
package com.norsazo.adapters;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.model.ArticlesVideosBySequenceAVModel;
import com.norsazo.model.InspirationModelWithColourList;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** HomeFragment's list: the home items (articles and videos by title), then the trends; a tap on a trend opens the visualizer. */
public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.Holder> {
    public interface OnItemSelectedListener {
        void openVisualizer();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        Holder(TextView view) {
            super(view);
        }
    }

    private final OnItemSelectedListener listener;
    private final List<Object> rows = new ArrayList<>();

    public HomeAdapter(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces all rows: items come first in their order, then trend values in the map's iteration
     * order. A null list or map contributes nothing. No notify call happens here, so the caller
     * must refresh the RecyclerView afterwards.
     */
    public void setData(List<?> items, Map<?, ?> trends, Context context) {
        rows.clear();
        if (items != null) rows.addAll(items);
        if (trends != null) rows.addAll(trends.values());
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(new TextView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Object row = rows.get(position);
        TextView view = (TextView) holder.itemView;
        boolean trend = row instanceof InspirationModelWithColourList;
        // Trends show their collection's display name, and articles and videos show their title.
        // Any other row shows String.valueOf, which gives "null" for a null row.
        view.setText(trend ? ((InspirationModelWithColourList) row).trendsCollection.displayName
                : row instanceof ArticlesVideosBySequenceAVModel ? ((ArticlesVideosBySequenceAVModel) row).title : String.valueOf(row));
        // Non-trend rows get a null listener so that a recycled view which last showed a trend no
        // longer opens the visualizer.
        view.setOnClickListener(trend ? v -> listener.openVisualizer() : null);
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }
}
