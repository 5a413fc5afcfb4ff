/*
 * Orders photo items by timeStamp, largest first.
 */
package com.norsazo.views.fragments;

import com.norsazo.model.MyPhotosListIdeaDetailItemModel;

import java.util.Comparator;

/** Newest photo or visualisation first. */
public final class MyPhotosItemComparator implements Comparator<MyPhotosListIdeaDetailItemModel> {
    @Override
    public int compare(MyPhotosListIdeaDetailItemModel a, MyPhotosListIdeaDetailItemModel b) {
        // The swapped arguments reverse the order, and Long.compare avoids the overflow that
        // subtracting longs could give.
        return Long.compare(b.getTimeStamp(), a.getTimeStamp());
    }
}
