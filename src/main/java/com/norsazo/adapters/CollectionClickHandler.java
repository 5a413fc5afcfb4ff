/*
 * A click listener bound to one row position: on click, it looks up the collection at that
 * position, passes it to the sheet's listener if one is set, and always dismisses the sheet.
 */
package com.norsazo.adapters;

import android.view.View;

import com.norsazo.views.ColorCollectionSheet;

/** Tap on a row of the colour collection sheet: the sheet's listener gets that collection and the sheet closes. */
public final class CollectionClickHandler implements View.OnClickListener {
    private final ColourCollectionAdapter adapter;
    private final int position;

    public CollectionClickHandler(ColourCollectionAdapter adapter, int position, int type) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The adapter's itemClickListener must be a ColorCollectionSheet, or this cast throws.
        ColorCollectionSheet sheet = (ColorCollectionSheet) adapter.itemClickListener;
        if (sheet.listener != null) sheet.listener.onCollectionSelected(adapter.collections.get(position));
        sheet.dismiss();
    }
}
