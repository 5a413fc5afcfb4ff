/*
 * Supplies rows for a list of retailers, each showing a logo loaded with Picasso and a stock line
 * whose text comes from tags. getView builds a new row and holder on every call and stores that
 * holder in a field, which the logo load then uses as its target. getItem and getItemId return
 * null and 0 for every position, so no data is available through them.
 */
package com.norsazo.adapters;

import com.squareup.picasso.Picasso;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.model.hatchmodel.Retailer;
import com.norsazo.model.hatchmodel.Tags;

import java.util.List;

public final class RetailerAdapter extends BaseAdapter {
    public List<Retailer> retailers;
    public Tags tags;
    public Context context;
    /**
     * Replaced by each getView call with the holder of the row that call builds.
     */
    public RetailerAdapter.RetailerViewHolder holder = null;

    public RetailerAdapter(Context context, List<Retailer> retailerList, Tags tags) {
        this.retailers = retailerList;
        this.tags = tags;
        this.context = context;
    }

    @Override
    public final int getCount() {
        return this.retailers.size();
    }

    @Override
    public final Object getItem(int position) {
        return null;
    }

    @Override
    public final long getItemId(int position) {
        return 0;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        final RetailerAdapter.RetailerViewHolder viewHolder = new RetailerAdapter.RetailerViewHolder();
        holder = viewHolder;
        // Inflating with a null parent means the row is not attached, and the root layout params
        // from its XML are not applied.
        View view = ((LayoutInflater)(this.context).getSystemService("layout_inflater")).inflate(R.layout.retailer_dialog_item_view, null);
        viewHolder.logoView = ((ImageView)(view.findViewById(R.id.image_view_logo)));
        viewHolder.availabilityView = ((TextView)(view.findViewById(R.id.tv_availablity)));
        // A quantity above zero shows the in-stock tag with a tick. A quantity of zero or less,
        // for example 0, shows the out-of-stock tag with a close icon.
        if(retailers.get(position).getStockQty().intValue() > 0) {
            viewHolder.availabilityView.setText(tags.getOnStock());
            viewHolder.availabilityView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_tick_mark, 0, 0, 0);
        }
        else {
            viewHolder.availabilityView.setText(tags.getNotOnStock());
            viewHolder.availabilityView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_baseline_close, 0, 0, 0);
        }

        // A null logo still makes a request, with no URI, and an empty or blank logo string
        // is treated the same as null.
        String logo = retailers.get(position).getLogo();
        // this.holder is the same object as viewHolder here, because it was assigned at the start
        // of this call.
        Picasso.get().load(logo == null || logo.trim().isEmpty() ? null : logo).into(this.holder.logoView, null);
        return view;
    }

    public static final class RetailerViewHolder {
        public ImageView logoView;
        public TextView availabilityView;
    }
}
