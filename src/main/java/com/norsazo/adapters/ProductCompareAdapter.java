/*
 * Builds each comparison row in code. onCreateViewHolder makes a vertical LinearLayout holding a
 * bold title and an empty value strip, and Holder finds both by child index. onBindViewHolder then
 * fills the strip with one equal-width cell per value.
 */
package com.norsazo.adapters;

import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.model.ProductCompareList;

import java.util.List;

/** Rows of the product comparison: the property's title, then its value for each compared product side by side. */
public class ProductCompareAdapter extends RecyclerView.Adapter<ProductCompareAdapter.Holder> {
    public final List<ProductCompareList> items;

    public ProductCompareAdapter(List<ProductCompareList> rows) {
        // Copies the rows so later changes to the caller's list do not alter what the adapter
        // counts and binds; the row objects themselves are shared.
        this.items = new java.util.ArrayList<>(rows);
    }

    static final class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final LinearLayout values;

        Holder(LinearLayout row) {
            super(row);
            // Depends on the child order set in onCreateViewHolder: index 0 is the title and index
            // 1 the value strip.
            title = (TextView) row.getChildAt(0);
            values = (LinearLayout) row.getChildAt(1);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.VERTICAL);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView title = new TextView(parent.getContext());
        title.setTypeface(Typeface.DEFAULT_BOLD);
        row.addView(title);
        row.addView(new LinearLayout(parent.getContext()));
        return new Holder(row);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ProductCompareList row = items.get(position);
        holder.title.setText(row.getTitle());
        // A recycled holder still carries the previous row's cells, so they are cleared first. A
        // row with null values shows only its title.
        holder.values.removeAllViews();
        if (row.getValues() == null) return;
        for (String value : row.getValues()) {
            TextView cell = new TextView(holder.values.getContext());
            cell.setText(value);
            // Width 0 with weight 1 splits the horizontal strip evenly, so three values each get a
            // third of the width.
            holder.values.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
