/*
 * Holds only the ColorAdapterListener callback contract; the abstract class itself has no members.
 */
package com.norsazo.adapters;

/** The product page's colour strip; its listener is the page (colour preview, colours for the visualiser, cart analytics). */
public abstract class ColorAdapter {
    public interface ColorAdapterListener {
        void onPreviewClicked();

        void loadColorSetsForAr();

        void sendCartAnalyticsEvents();
    }
}
