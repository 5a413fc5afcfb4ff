/*
 * Shows stores as cards in a RecyclerView, each with its name, address, zip code with city,
 * opening hours and four actions: directions, call, email and website. The call, email and website
 * actions are enabled and fully opaque only when the store has the data they need: an email
 * address, a phone or mobile number, or a valid URL. Otherwise they are disabled and drawn at half
 * opacity. The click handlers receive this adapter and the row position, not the store, and
 * trackFindLocation logs an analytics event for a store. Each card's width is set to 80% of the
 * screen when its holder is created, so the context has to be an Activity.
 */
package com.norsazo.views.fragments.stores.adapters;

import app.tasks.dispatch.LayoutInflaterUtils;
import app.tasks.text.MessageBuilder;
import app.ui.clicks.BundleBuilder;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.adapters.DirectionClickListener;
import com.norsazo.adapters.ColourClickHandler;
import com.norsazo.adapters.PositionClickListener;
import com.norsazo.analytics.AnalyticsTracker;
import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.entity.stores.Store;
import com.norsazo.views.fragments.paintcalculator.KeypadClickListener;

import java.util.List;

public final class StoreInfoAdapter extends RecyclerView.Adapter {

    public List<Store> stores;
    /**
     * The FragmentActivity passed in. It is cast to Activity to measure the display and is handed
     * to AnalyticsTracker.
     */
    public Context context;

    public StoreInfoAdapter(List list, FragmentActivity sVar) {
        this.stores = list;
        this.context = sVar;
    }

    /**
     * Sends a "FindLocation" event whose bundle holds the store name, the store id and a joined
     * address. For example "1 Main St", "12345" and "Town" become "1 Main St , 12345 , Town". A
     * null field is joined as the text "null" by string concatenation.
     */
    public final void trackFindLocation(Store store) {
        AnalyticsTracker.getInstance(this.context).getClass();
        Context context = this.context;
        String companyName = store.getCompanyName();
        String storeId = store.getStoreId();
        String address = store.getAddress() +
                " , " +
                store.getZipcode() +
                " , " +
                store.getCity();

        Bundle bundle = BundleBuilder.of("STORE_NAME", companyName, "STORE_ID", storeId);
        bundle.putString("LOCATION_NAME", address);
        AnalyticsTracker.logEvent(context, "FindLocation", bundle);
    }

    @Override
    public final int getItemCount() {
        return this.stores.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        LocationViewHolder locationViewHolder = (LocationViewHolder) viewHolder;
        // Forced visible on every bind, since recycled holders are reused.
        locationViewHolder.hoursView.setVisibility(View.VISIBLE);
        locationViewHolder.nameView.setText(this.stores.get(i).getCompanyName());
        locationViewHolder.addressView.setText(this.stores.get(i).getAddress());
        locationViewHolder.infoView.setText(this.stores.get(i).getZipcode() + " " + this.stores.get(i).getCity());

        // Hours appear only when the list has at least two entries. Entries that are empty or the
        // literal "null" are skipped. ["9-5", "Sat 10-2"] gives "9-5 | Sat 10-2", ["", "Sat 10-2"]
        // gives " | Sat 10-2", and a single entry gives "".
        String str = "";
        List<String> hours = this.stores.get(i).getHours();
        if (hours != null && hours.size() > 1) {

            if (!TextUtils.isEmpty(hours.get(0)) && !TextUtils.equals(hours.get(0), "null")) {
                str = hours.get(0);
            }
            if (!TextUtils.isEmpty(hours.get(1)) && !TextUtils.equals(hours.get(1), "null")) {
                str = str.concat(MessageBuilder.create(" | ").append(hours.get(1)).toString());
            }
        }


        // Always set, even to "", so a recycled card never shows the previous store's hours.
        locationViewHolder.hoursView.setText(str);
        // Email is disabled when the address is null or empty.
        if (this.stores.get(i).getEmailAddress() == null || this.stores.get(i).getEmailAddress().isEmpty()) {
            locationViewHolder.emailView.setEnabled(false);
            locationViewHolder.emailView.setAlpha(0.5f);
        } else {
            locationViewHolder.emailView.setEnabled(true);
            locationViewHolder.emailView.setAlpha(1.0f);
        }
        // Call is disabled only when both the phone and the mobile number are missing; either one
        // is enough to enable it.
        if ((this.stores.get(i).getPhone() == null || this.stores.get(i).getPhone().isEmpty()) && (this.stores.get(i).getMobile() == null || this.stores.get(i).getMobile().isEmpty())) {
            locationViewHolder.callView.setEnabled(false);
            locationViewHolder.callView.setAlpha(0.5f);
        } else {
            locationViewHolder.callView.setEnabled(true);
            locationViewHolder.callView.setAlpha(1.0f);
        }
        if (URLUtil.isValidUrl(this.stores.get(i).getWebsiteUrl())) {
            locationViewHolder.websiteView.setEnabled(true);
            locationViewHolder.websiteView.setAlpha(1.0f);
        } else {
            locationViewHolder.websiteView.setEnabled(false);
            locationViewHolder.websiteView.setAlpha(0.5f);
        }

        // Each handler receives the adapter and the position i captured at bind time, together
        // with its own fixed number.
        locationViewHolder.directionView.setOnClickListener(new DirectionClickListener(this, i, 1));
        locationViewHolder.callView.setOnClickListener(new KeypadClickListener(i, 1, this));
        locationViewHolder.emailView.setOnClickListener(new PositionClickListener(i, 3, this));
        locationViewHolder.websiteView.setOnClickListener(new ColourClickHandler(this, i, 2));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Card width is a fraction of the display width. A 1080 px wide screen gives (int)(1080 ×
        // 0.8) = 864 px, and the cast truncates any fraction.
        View inflate = LayoutInflaterUtils.inflate(viewGroup, R.layout.location_info_item, viewGroup, false);
        ViewGroup.LayoutParams layoutParams = inflate.getLayoutParams();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) this.context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        layoutParams.width = (int) (((double) displayMetrics.widthPixels) * 0.8d);


        inflate.setLayoutParams(layoutParams);
        return new LocationViewHolder(inflate);
    }

    public StoreInfoAdapter(List list, FragmentActivity sVar, int i) {
        this.stores = list;
        this.context = sVar;
    }

    /**
     * Looks up the eight TextViews of location_info_item once per holder, so binds only set their
     * text and state.
     */
    public final class LocationViewHolder extends RecyclerView.ViewHolder {

        public TextView addressView;
        public TextView callView;
        public TextView directionView;
        public TextView emailView;
        public TextView hoursView;
        public TextView infoView;
        public TextView nameView;
        public TextView websiteView;

        public LocationViewHolder(View view) {
            super(view);
            this.nameView = (TextView) view.findViewById(R.id.nameTV);

            this.addressView = (TextView) view.findViewById(R.id.addressTV);
            this.infoView = (TextView) view.findViewById(R.id.infoTV);
            this.hoursView = (TextView) view.findViewById(R.id.openHours);
            this.directionView = (TextView) view.findViewById(R.id.directionTV);
            this.callView = (TextView) view.findViewById(R.id.callTV);
            this.emailView = (TextView) view.findViewById(R.id.emailTV);
            this.websiteView = (TextView) view.findViewById(R.id.websiteTV);
        }
    }
}
