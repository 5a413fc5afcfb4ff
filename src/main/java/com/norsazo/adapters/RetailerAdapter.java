package com.norsazo.adapters;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.model.hatchmodel.Retailer;
import com.norsazo.model.hatchmodel.Tags;
import com.squareup.picasso.Downloader;

import java.util.List;

/**
 * List adapter for the retailer dialog showing each retailer's logo and stock state.
 */
public final class RetailerAdapter extends BaseAdapter {
    public List<Retailer> retailers;
    public Tags tags;
    public Context context;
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
        // A new view is inflated on every call and convertView is never reused; holder only keeps
        // the latest row.
        final RetailerAdapter.RetailerViewHolder viewHolder = new RetailerAdapter.RetailerViewHolder();
        holder = viewHolder;
        View view = ((LayoutInflater)(this.context).getSystemService("layout_inflater")).inflate(R.layout.retailer_dialog_item_view, null);
        viewHolder.logoView = ((ImageView)(view.findViewById(R.id.image_view_logo)));
        viewHolder.availabilityView = ((TextView)(view.findViewById(R.id.tv_availablity)));
        // A stock quantity above zero counts as in stock; zero or less shows the not in stock text
        // and cross icon.
        if(retailers.get(position).getStockQty().intValue() > 0) {
            viewHolder.availabilityView.setText(tags.getOnStock());
            viewHolder.availabilityView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_tick_mark, 0, 0, 0);
        }
        else {
            viewHolder.availabilityView.setText(tags.getNotOnStock());
            viewHolder.availabilityView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_baseline_close, 0, 0, 0);
        }

        Context context = this.context;
        // Lazily creates the shared Picasso instance
        if(com.squareup.picasso.u.n == null) {
            synchronized (com.squareup.picasso.u.class) {
                if(com.squareup.picasso.u.n == null) {
                    if(context == null) {
                        throw new IllegalArgumentException("Context must not be null.");
                    }

                    Context applicationContext = context.getApplicationContext();
                    StringBuilder sharedBuilder = com.squareup.picasso.g0.a;
                    Downloader downloader;
                    try {
                        // The downloader is chosen by whether that class can be loaded.
                        Class.forName("com.squareup.okhttp.r");
                        downloader = new com.squareup.picasso.t(applicationContext);
                    } catch (ClassNotFoundException e) {
                        downloader = new com.squareup.picasso.e0(applicationContext);
                    }
                    com.squareup.picasso.p cache = new com.squareup.picasso.p(applicationContext);
                    com.squareup.picasso.w service = new com.squareup.picasso.w();
                    com.squareup.picasso.u.e transformer = ((com.squareup.picasso.u.e) null).a;
                    com.squareup.picasso.b0 stats = new com.squareup.picasso.b0(cache);
                    com.squareup.picasso.m dispatcher = new com.squareup.picasso.m(applicationContext, service,
                            com.squareup.picasso.u.m, downloader, cache, stats);
                    com.squareup.picasso.u.n = new com.squareup.picasso.u(applicationContext, dispatcher, cache, transformer, stats);
                }
            }
        }

        com.squareup.picasso.u picasso = com.squareup.picasso.u.n;
        String logo = retailers.get(position).getLogo();
        com.squareup.picasso.y requestCreator;
        // A null logo still makes a request, with no URI, while an empty or blank logo string
        // throws.
        if(logo == null) {
            requestCreator = new com.squareup.picasso.y(picasso, null);
        }
        else {
            if(logo.trim().length() == 0) {
                throw new IllegalArgumentException("Path must not be empty.");
            }
            Uri uri = Uri.parse(logo);
            requestCreator = new com.squareup.picasso.y(picasso, uri);
        }

        requestCreator.a(this.holder.logoView, null);
        return view;
    }

    public static final class RetailerViewHolder {
        public ImageView logoView;
        public TextView availabilityView;
    }
}
