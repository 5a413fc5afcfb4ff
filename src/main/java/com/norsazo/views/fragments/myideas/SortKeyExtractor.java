/*
 * Maps a saved product of an idea to its timestamp, the key for ordering products by the time they
 * were saved.
 */
package com.norsazo.views.fragments.myideas;

import com.norsazo.entity.myidea.MyIdeaProductDetails;
import java.util.function.Function;

/** Sort key of an idea's product: the time it was saved. */
public final class SortKeyExtractor implements Function<MyIdeaProductDetails, Long> {
    public final int kind;

    public SortKeyExtractor(int kind) {
        this.kind = kind;
    }

    @Override
    public Long apply(MyIdeaProductDetails product) {
        return product.getTimeStamp();
    }
}
