/*
 * Reacts to a dismissal by clearing the background of the tile at the given grid position.
 */
package com.norsazo.views.fragments.onboarding;

import android.view.View;

import io.reactivex.functions.Consumer;

/** When the new-project sheet of the "other" tile closes, the tile is no longer shown selected. */
public final class OnboardingProjectObserver implements Consumer<Object> {
    public final RoomTypeFragment fragment;
    public final int position;

    public OnboardingProjectObserver(RoomTypeFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void accept(Object dismissed) {
        // findViewByPosition returns null when that tile is not laid out, e.g. scrolled off
        // screen; nothing changes then.
        View tile = fragment.binding.recyclerView.getLayoutManager().findViewByPosition(position);
        if (tile != null) tile.setBackground(null);
    }
}
