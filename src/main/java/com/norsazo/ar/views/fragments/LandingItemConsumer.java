/*
 * Stores each emitted list on the row item, then tells the fragment's adapter that everything
 * changed so the feed rebinds.
 */
package com.norsazo.ar.views.fragments;

import com.norsazo.model.LandingHomeItem;
import com.norsazo.views.fragments.HomeContentFragment;
import io.reactivex.functions.Consumer;
import java.util.List;

/** Puts a loaded list (kind 2: the trends) on its home-feed row and refreshes the feed. */
public final class LandingItemConsumer implements Consumer<Object> {
    public final HomeContentFragment fragment;
    public final LandingHomeItem item;
    public final int kind;

    public LandingItemConsumer(HomeContentFragment fragment, LandingHomeItem item, int kind) {
        this.fragment = fragment;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void accept(Object list) {
        // The data must be set before the notify call, or the adapter would redraw the old list.
        item.setData((List) list);
        fragment.adapter.notifyDataSetChanged();
    }
}
