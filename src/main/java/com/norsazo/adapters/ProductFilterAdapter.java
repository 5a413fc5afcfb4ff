/*
 * Renders one vertical block per name in filterData.filterNames. Each block has a bold heading,
 * taken from filterParams when it holds the name and otherwise the raw name, then one check box
 * per value from allFilterParams. Check state is read from filterData.isSelected at bind time. A
 * tap only reports the name and value to the listener, which owns changing the selection.
 */
package com.norsazo.adapters;

import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.model.ProductFilterData;

import java.util.List;
import java.util.Map;

/** One block per product filter: its name and a check box per value; a tap toggles the value through the listener. */
public class ProductFilterAdapter extends RecyclerView.Adapter<ProductFilterAdapter.Holder> {
    /**
     * Called with the filter name and the tapped value on every tap, whether the box turns checked
     * or unchecked.
     */
    public interface ProductFilterAdapterListener {
        void onFilterSelected(String filterName, String value);
    }

    private final ProductFilterData filterData;
    private final ProductFilterAdapterListener listener;
    /** Filter name -> its heading (the screen's label map). */
    private final Map filterParams;

    public ProductFilterAdapter(ProductFilterData filterData, Map filterParams, ProductFilterAdapterListener listener) {
        this.filterData = filterData;
        this.filterParams = filterParams;
        this.listener = listener;
    }

    static final class Holder extends RecyclerView.ViewHolder {
        final LinearLayout block;

        Holder(LinearLayout block) {
            super(block);
            this.block = block;
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout block = new LinearLayout(parent.getContext());
        block.setOrientation(LinearLayout.VERTICAL);
        block.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(block);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        String name = filterData.filterNames.get(position);
        // Blocks are rebuilt from scratch on each bind because a recycled holder still holds the
        // previous filter's views.
        holder.block.removeAllViews();
        TextView title = new TextView(holder.block.getContext());
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setText(filterParams.containsKey(name) ? (String) filterParams.get(name) : name);
        holder.block.addView(title);
        List<String> values = filterData.allFilterParams.get(name);
        // A filter with no value list shows just its heading.
        if (values == null) return;
        for (String value : values) {
            CheckBox box = new CheckBox(holder.block.getContext());
            box.setText(value);
            // The box flips itself when tapped and only shows the stored selection again once the
            // block is rebound.
            box.setChecked(filterData.isSelected(name, value));
            box.setOnClickListener(v -> listener.onFilterSelected(name, value));
            holder.block.addView(box);
        }
    }

    @Override
    public int getItemCount() {
        return filterData.filterNames.size();
    }
}
