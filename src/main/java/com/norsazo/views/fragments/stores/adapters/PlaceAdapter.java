/*
 * Binds a list of stores to RecyclerView rows that show the company name, zip code with city, the
 * address and, optionally, the distance from a fixed user position. The constructor decides
 * whether distances appear: only the one that takes coordinates turns showDistance on. A store
 * with an empty address shows only its name, and its other views are hidden but keep their space.
 * Each row's click goes to an ItemClickListener2 built from the shared listener and that row's
 * store.
 */
package com.norsazo.views.fragments.stores.adapters;

import app.tasks.dispatch.LayoutInflaterUtils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.adapters.ItemClickListener2;
import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.entity.stores.Store;
import com.norsazo.views.fragments.stores.utils.GeoUtils;

import java.util.List;

public final class PlaceAdapter extends RecyclerView.Adapter {
    public androidx.core.app.b_2 listener;
    public boolean showDistance;
    public List<Store> stores;
    /**
     * Degrees. Only the five-argument constructor sets these; otherwise they stay 0.0 and are
     * never read, because showDistance is false.
     */
    public double userLatitude;
    public double userLongitude;
    /**
     * Picks both the distance conversion and the " mi" or " km" suffix.
     */
    public boolean useMiles;

    public final class PlaceViewHolder extends RecyclerView.ViewHolder {
        public static final int viewType = 0;
        public TextView addressView;
        public TextView companyNameView;
        public TextView districtCityView;
        public TextView distanceView;

        public PlaceViewHolder(View view) {
            super(view);
            this.districtCityView = (TextView) view.findViewById(R.id.tvDistrictCity);
            this.companyNameView = (TextView) view.findViewById(R.id.tvCompanyName);
            this.addressView = (TextView) view.findViewById(R.id.tvAddress);
            this.distanceView = (TextView) view.findViewById(R.id.tvDistance);
        }
    }

    public PlaceAdapter(List<Store> list, androidx.core.app.b_2 b_22, double d, double d2, boolean z) {
        stores = list;
        listener = b_22;
        userLatitude = d;
        userLongitude = d2;
        showDistance = true;
        useMiles = z;
    }

    /**
     * Without coordinates, showDistance is false, so the distance view keeps the empty text set in
     * each bind.
     */
    public PlaceAdapter(List<Store> list, androidx.core.app.b_2 b_22, boolean z) {
        stores = list;
        listener = b_22;
        showDistance = false;
        useMiles = z;
    }

    @Override
    public final int getItemCount() {
        // The list must be non-null. The row count is read from it directly, so positions index
        // into this same list.
        return stores.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        double round;
        PlaceViewHolder placeViewHolder = (PlaceViewHolder) viewHolder;
        Store store = stores.get(i);
        // Holders are recycled, so all four texts are cleared first. Otherwise a row could keep a
        // previous store's text, such as its distance when this store's address is empty or
        // showDistance is false.
        placeViewHolder.companyNameView.setText("");
        placeViewHolder.districtCityView.setText("");
        placeViewHolder.addressView.setText("");
        placeViewHolder.distanceView.setText("");
        // getAddress() must not return null. Visibility is set back to VISIBLE here because a
        // recycled holder may have been hidden by the empty-address branch.
        if (!store.getAddress().isEmpty()) {
            placeViewHolder.districtCityView.setVisibility(View.VISIBLE);
            placeViewHolder.addressView.setVisibility(View.VISIBLE);
            placeViewHolder.distanceView.setVisibility(View.VISIBLE);
            placeViewHolder.companyNameView.setText(store.getCompanyName());
            placeViewHolder.addressView.setText(store.getAddress());
            TextView textView = placeViewHolder.districtCityView;
            StringBuilder sb = new StringBuilder();
            sb.append(store.getZipcode());
            sb.append(" ");
            sb.append(store.getCity());
            textView.setText(sb.toString());
            if (showDistance) {
                double userLat = userLatitude;
                double userLon = userLongitude;
                double storeLat = store.getLatitude();
                double storeLon = store.getLongitude();
                // The unit is only ever "M" or "K", so among the checks below only the kilometre
                // factor can apply.
                String unit = useMiles ? "M" : "K";
                // Spherical law of cosines: acos(sin φ1·sin φ2 + cos φ1·cos φ2·cos Δλ) gives the
                // central angle in radians.
                double theta = userLon - storeLon;
                double sinProduct = Math.sin(GeoUtils.degreesToRadians(storeLat)) * Math.sin(GeoUtils.degreesToRadians(userLat));
                double cosProduct = Math.cos(GeoUtils.degreesToRadians(storeLat)) * Math.cos(GeoUtils.degreesToRadians(userLat));
                // Great-circle distance in statute miles, converted below for other units
                double distance = Math.acos(Math.cos(GeoUtils.degreesToRadians(theta)) * cosProduct + sinProduct) * 180.0
                        / Math.PI * 60.0 * 1.1515;
                // Worked example: two points one degree of latitude apart on the same meridian
                // give 1° × 60 × 1.1515 = 69.09 miles, and 69.09 × 1.609344 ≈ 111.19 km.
                if (unit.equalsIgnoreCase("K")) {
                    distance *= 1.609344;
                } else if (unit.equalsIgnoreCase("N")) {
                    distance *= 0.8684;
                } else if (unit.equalsIgnoreCase("me")) {
                    distance *= 1609.34;
                }
                // Rounds to two decimals: 111.1896 becomes 11118.96, which rounds to 11119 and
                // divides back to 111.19. String.valueOf prints a whole value as, for example,
                // "5.0".
                round = Math.round(distance * 100.0d) / 100.0d;
                placeViewHolder.distanceView.setText(String.valueOf(round));
                placeViewHolder.distanceView.append(useMiles ? " mi" : " km");
            }
        } else {
            // With no address only the name is shown. INVISIBLE, not GONE, keeps the row's layout
            // height.
            placeViewHolder.companyNameView.setText(store.getCompanyName());
            placeViewHolder.districtCityView.setVisibility(View.INVISIBLE);
            placeViewHolder.addressView.setVisibility(View.INVISIBLE);
            placeViewHolder.distanceView.setVisibility(View.INVISIBLE);
        }
        androidx.core.app.b_2 b_22 = listener;
        // The click listener is set on every bind so that the click carries this row's store
        // rather than the one the holder last showed.
        placeViewHolder.itemView.setOnClickListener(new ItemClickListener2(5, b_22, store));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The viewType argument is ignored, so every row inflates place_item. It is not attached
        // to the parent, because RecyclerView attaches rows itself.
        return new PlaceViewHolder(LayoutInflaterUtils.inflate(viewGroup, R.layout.place_item, viewGroup, false));
    }
}
