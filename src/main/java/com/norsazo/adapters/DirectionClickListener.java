/*
 * On click, looks up the store at the fixed position and records the find-location event through
 * the adapter. It then starts an ACTION_VIEW intent for a map with the store's coordinates as the
 * destination.
 */
package com.norsazo.adapters;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import com.norsazo.entity.stores.Store;
import com.norsazo.views.fragments.stores.adapters.StoreInfoAdapter;

/** Opens a map with directions to the store at the position. */
public final class DirectionClickListener implements View.OnClickListener {
    public final StoreInfoAdapter adapter;
    public final int position;
    public final int kind;

    public DirectionClickListener(StoreInfoAdapter adapter, int position, int kind) {
        this.adapter = adapter;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        Store store = adapter.stores.get(position);
        adapter.trackFindLocation(store);
        // The coordinates are joined by a comma, for example 1.3 and 103.8 give daddr=1.3,103.8.
        Uri uri = Uri.parse("http://maps.google.com/maps?daddr=" + store.getLatitude() + "," + store.getLongitude());
        adapter.context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }
}
