/*
 * Dispatches a click on a list row by kind. Kind 2 hands the row position to a PlaceResultHandler
 * built on an IdeaFragment. Every other kind treats target as a StoreInfoAdapter and opens an
 * e-mail draft to the store at that position.
 */
package com.norsazo.adapters;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import com.norsazo.entity.stores.Store;
import com.norsazo.views.fragments.colours.IdeaFragment;
import com.norsazo.views.fragments.colours.PlaceResultHandler;
import com.norsazo.views.fragments.stores.adapters.StoreInfoAdapter;

/** Click on a position: kind 2 opens a colour pillar of the colour wall, kind 3 writes an e-mail to a store. */
public final class PositionClickListener implements View.OnClickListener {
    public final int position;
    public final int kind;
    public final Object target;

    public PositionClickListener(int position, int kind, Object target) {
        this.position = position;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        // target must be an IdeaFragment for kind 2 and a StoreInfoAdapter otherwise, or the cast
        // throws ClassCastException.
        if (kind == 2) {
            new PlaceResultHandler((IdeaFragment) target, position).b();
            return;
        }
        StoreInfoAdapter adapter = (StoreInfoAdapter) target;
        Store store = adapter.stores.get(position);
        // The store is tracked before the mail app opens. ACTION_SENDTO with a mailto URI limits
        // the choice to e-mail apps, and the address is trimmed before it goes into the URI.
        adapter.trackFindLocation(store);
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + store.getEmailAddress().trim()));
        adapter.context.startActivity(intent);
    }
}
