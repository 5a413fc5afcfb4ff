/*
 * Builds the colour-family view of a product. Every hue family becomes a group, the colours of the
 * product's palette collections are sorted into those groups, and only groups that received a
 * colour are kept. All entry points end in mapColorFamilies, which reads from the repository's
 * market source. getProductsForColors works the other way, from one colour to every product whose
 * collection ids include that colour's collection.
 */
package com.norsazo.persistance.repository.productstocolor;

import android.content.Context;

import com.norsazo.entity.brands.Products;
import com.norsazo.entity.colors.Color;
import com.norsazo.entity.colors.Family;
import com.norsazo.entity.productstocolor.ProductsToColorFamily;
import com.norsazo.persistance.repository.BaseRepository;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Maybe;
import io.reactivex.Observable;

/** The colours a product is sold in (those of its palette collections), grouped by hue family. */
public final class ProductsToColorFamilyRepository extends BaseRepository {

    private ProductsToColorFamilyRepository(Context context) {
        super(context);
    }

    public static ProductsToColorFamilyRepository getInstance(Context context) {
        return get(context, ProductsToColorFamilyRepository.class, ProductsToColorFamilyRepository::new);
    }

    public Observable<List<ProductsToColorFamily>> getAllColorFamilies(String productId) {
        // The family list is also read inside the callable, so every read waits for subscription.
        return Observable.fromCallable(() -> mapColorFamilies(this, productId, market.getAllFamilies()));
    }

    /** The products sold in a colour: those whose palette collections hold the colour's collection. */
    public Maybe<List<Products>> getProductsForColors(String colorUid) {
        return Maybe.fromCallable(() -> {
            Color color = market.getColor(colorUid);
            List<Products> products = new ArrayList<>();
            for (Products product : market.getAllProducts()) {
                // If getColor returns null, the products are still scanned but none is added, so
                // the Maybe emits an empty list rather than completing empty.
                if (color != null && product.colourCollectionIds != null && product.colourCollectionIds.contains(color.collectionId)) products.add(product);
            }
            return products;
        });
    }

    public Observable<List<ProductsToColorFamily>> getAllProductToColorModelForArSet(String colorUid, String productId) {
        // colorUid plays no part here; the result depends on productId alone.
        return getAllColorFamilies(productId);
    }

    /**
     * a and c both pass their arguments straight to mapColorFamilies.
     */
    public static List<ProductsToColorFamily> a(ProductsToColorFamilyRepository repository, String productId, List<Family> families) {
        return mapColorFamilies(repository, productId, families);
    }

    public static List<ProductsToColorFamily> c(ProductsToColorFamilyRepository repository, String productId, List<Family> families) {
        return mapColorFamilies(repository, productId, families);
    }

    public static List<ProductsToColorFamily> mapColorFamilies(ProductsToColorFamilyRepository repository, String productId, List<Family> families) {
        Products product = repository.market.getProduct(productId);
        // LinkedHashMap keeps the groups in the order of families, which becomes the order of the
        // result.
        Map<String, ProductsToColorFamily> byFamily = new LinkedHashMap<>();
        for (Family family : families) {
            ProductsToColorFamily group = new ProductsToColorFamily();
            group.familyId = family.familyId;
            group.name = family.name;
            group.colours = new ArrayList<>();
            // A repeated familyId replaces the earlier group but keeps that key's first position.
            byFamily.put(family.familyId, group);
        }
        if (product != null && product.colourCollectionIds != null && !product.colourCollectionIds.isEmpty()) {
            for (Color color : repository.market.getColorsOfCollections(product.colourCollectionIds)) {
                // Colours whose familyId matches no family are dropped.
                ProductsToColorFamily group = byFamily.get(color.familyId);
                if (group != null) {
                    group.colours.add(color.uid);
                    // The group's collectionId is that of its first colour, even if later colours
                    // come from other collections. Example: r1 from C1 and r2 from C2, both in
                    // family Red, give colours [r1, r2] and collectionId C1.
                    if (group.collectionId == null) {
                        group.collectionId = color.collectionId;
                    }
                }
            }
        }
        List<ProductsToColorFamily> result = new ArrayList<>();
        for (ProductsToColorFamily group : byFamily.values()) {
            // Empty groups are left out, so a missing product, or one with no collection ids,
            // gives an empty list.
            if (!group.colours.isEmpty()) {
                result.add(group);
            }
        }
        return result;
    }
}
