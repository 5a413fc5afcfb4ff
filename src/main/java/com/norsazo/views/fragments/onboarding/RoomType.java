/*
 * Immutable pair of a drawable resource id and a display title for one room tile.
 */
package com.norsazo.views.fragments.onboarding;

/** A room tile of the onboarding grid: its icon and its name. */
public final class RoomType {
    public final int iconResId;
    public final String title;

    public RoomType(int iconResId, String title) {
        this.iconResId = iconResId;
        this.title = title;
    }
}
