/*
 * Turns a migration item into a numeric sort key chosen by kind, so the caller must pass items
 * whose type matches that kind.
 */
package com.norsazo.datamigrators;

import com.norsazo.entity.brands.Products;
import com.norsazo.entity.sku.Article;

import java.util.function.Function;

/** Sort keys: kind 1 the pack size of a SKU in litres, kind 2 the time a product was saved. */
public final class SortKeySelector implements Function<Object, Double> {
    public final int kind;

    public SortKeySelector(int kind) {
        this.kind = kind;
    }

    @Override
    public Double apply(Object item) {
        // Every kind other than 1 takes the Products branch, so a wrong item type throws
        // ClassCastException. The long timeStamp is widened to double before boxing.
        return kind == 1 ? ((Article) item).packSizeInLitres : (double) ((Products) item).timeStamp;
    }
}
