/*
 * Sorts IdeaItem values by getIdeaDate, newest first.
 */
package com.norsazo.persistance.repository;

import com.norsazo.model.IdeaItem;

import java.util.Comparator;

/** Orders ideas newest first. */
public class IdeaComparator implements Comparator<IdeaItem> {

    public IdeaComparator(int kind) {
    }

    @Override
    public int compare(IdeaItem first, IdeaItem second) {
        // The arguments are swapped to reverse the order, so dates 100 and 200 put 200 first.
        // Long.compare avoids the overflow that subtracting the dates could cause.
        return Long.compare(second.getIdeaDate(), first.getIdeaDate());
    }
}
