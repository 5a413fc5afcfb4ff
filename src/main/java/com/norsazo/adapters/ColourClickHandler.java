/*
 * Sends a click on a list row back to the adapter that made the row, chosen by type. Type 0 passes
 * the colour list and position to a ColourAdapter2 listener. Type 1 emits the position on a
 * ThirdPartyLicenseAdapter subject. Any other type opens a store's website from a StoreInfoAdapter
 * and records the lookup. The owner must be the adapter class that matches the type, or the cast
 * throws.
 */
package com.norsazo.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.tasks.text.MessageBuilder;

import com.norsazo.utils.AppUtils;
import com.norsazo.views.fragments.stores.adapters.StoreInfoAdapter;

public final class ColourClickHandler implements View.OnClickListener {
    public final int type;
    public final RecyclerView.Adapter owner;
    /**
     * The row index at the time the listener was created. Every branch uses it to index its
     * adapter's data.
     */
    public final int position;

    public ColourClickHandler(RecyclerView.Adapter owner, int position, int type) {
        this.type = type;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0: {
                ColourAdapter2 adapter = (ColourAdapter2) owner;
                int position = this.position;
                adapter.colourClickListener.onColourClicked(adapter.colourList, position);
                return;
            }
            case 1: {
                ThirdPartyLicenseAdapter adapter = (ThirdPartyLicenseAdapter) owner;
                int position = this.position;
                adapter.itemClickSubject.onNext(position);
                return;
            }
            default: {
                StoreInfoAdapter adapter = (StoreInfoAdapter) owner;
                int position = this.position;

                String url = adapter.stores.get(position).getWebsiteUrl();
                if(!url.startsWith("http://") && !url.startsWith("https://")) {
                    url = MessageBuilder.concat("http://", url);
                }

                AppUtils.openUrl(adapter.context, url);
                // Tracking runs after the URL is opened, for the same store entry.
                adapter.trackFindLocation(adapter.stores.get(position));
                return;
            }
        }
    }
}
