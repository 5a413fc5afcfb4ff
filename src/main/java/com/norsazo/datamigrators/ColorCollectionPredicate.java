/*
 * Keeps an item whose collection id is among the given ids, as judged by the collection's
 * contains. Each item is cast to Color, so any other type throws and a null item throws when its
 * id is read. The kind argument is not kept.
 */
package com.norsazo.datamigrators;

import com.norsazo.entity.colors.Color;

import java.util.Collection;
import java.util.function.Predicate;

/** Keeps the colours of the given palette collections. */
public final class ColorCollectionPredicate implements Predicate<Object> {
    public final Collection<?> collections;

    public ColorCollectionPredicate(Collection<?> collections, int kind) {
        this.collections = collections;
    }

    @Override
    public boolean test(Object color) {
        return collections.contains(((Color) color).getCollectionId());
    }
}
