package com.norsazo.views.fragments.myideas;

import com.norsazo.entity.myidea.MyIdeaProductDetails;
import com.norsazo.entity.sku.Article;

import java.util.function.Function;

/** Sort keys: 1 = an article's pack size in litres, otherwise the time an idea product was added. */
public final class SortKeySelector implements Function<Object, Comparable> {
    public final int kind;

    public SortKeySelector(int kind) {
        this.kind = kind;
    }

    @Override
    public Comparable apply(Object o) {
        if (kind == 1) return ((Article) o).getPackSizeInLitres();
        return ((MyIdeaProductDetails) o).getTimeStamp();
    }
}
