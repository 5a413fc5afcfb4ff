/*
 * Predicate that tests membership with the list's contains, which compares by equals. The list is
 * held, not copied, so later changes to it affect the results.
 */
package com.norsazo.viewmodels.fragmentviewmodel;

import java.util.List;
import java.util.function.Predicate;

/** Keeps the elements that the given list contains. */
public final class ListMatchPredicate implements Predicate<Object> {
    public final List<?> list;

    public ListMatchPredicate(List<?> list, int kind) {
        this.list = list;
    }

    @Override
    public boolean test(Object o) {
        return list.contains(o);
    }
}
