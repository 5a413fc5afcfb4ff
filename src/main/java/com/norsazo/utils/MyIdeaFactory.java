// DataFactory's idea-row factory under the name the spaces sync (SpaceSyncCallback) calls it by.
package com.norsazo.utils;

import com.norsazo.entity.myidea.MyIdeaColors;
import com.norsazo.entity.myidea.MyIdeaProduct;

public final class MyIdeaFactory {
    /**
     * Hands every argument to DataFactory.createMyIdeaProduct unchanged and in the same order;
     * here name comes second, right after ideaId.
     */
    public static MyIdeaProduct createMyIdeaProduct(int ideaId, String name, String ref, String type, String spaceId, String assetId, String productId, String categoryId, String created, String modified, long timestamp) {
        return DataFactory.createMyIdeaProduct(ideaId, name, ref, type, spaceId, assetId, productId, categoryId, created, modified, timestamp);
    }

    /**
     * Also a straight pass-through, but here name comes after modified, near the end, so callers
     * must not reuse the product call's argument order.
     */
    public static MyIdeaColors createMyIdeaColors(int ideaId, String ref, String type, String spaceId, String assetId, String uid, String collectionId, String created, String modified, String name, long timestamp) {
        return DataFactory.createMyIdeaColors(ideaId, ref, type, spaceId, assetId, uid, collectionId, created, modified, name, timestamp);
    }
}
