/*
 * Reads the bundled catalogue through each repository singleton and blocks on the RxJava result.
 * It checks counts and labels, and through ids() the exact order of keys.
 */
package com.norsazo.persistance.repository;

import static org.junit.Assert.assertEquals;

import com.norsazo.entity.colors.TrendsCollection;
import com.norsazo.entity.sku.Article;
import com.norsazo.persistance.repository.stores.StoreRepository;

import java.util.Collections;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.junit.Test;

/** The bundled catalogue as the screens query it: colour wall, trends, products and SKUs, wall types, videos, articles, stores. */
public class CatalogueRepositoryTest extends DataTest {
    /**
     * Joins each item's key with String.valueOf, so order is part of each assertion and an empty
     * list gives an empty string. Numbers print as Java prints them, so a 1 litre pack reads
     * "1.0".
     */
    private static <T> String ids(List<T> items, Function<T, Object> id) {
        return items.stream().map(i -> String.valueOf(id.apply(i))).collect(Collectors.joining(","));
    }

    @Test
    public void colourWallOfAPalette() {
        ColorRepository colours = ColorRepository.getInstance(app);
        // Families must come in exactly this order, which is not alphabetical.
        assertEquals("warm,cool,neutral,green", ids(colours.getAllFamilies().blockingFirst(), f -> f.familyId));
        assertEquals("C001,C002,C003,C004,C005,C006,C007,C008",
                ids(colours.getAllColorsForCollectionIds(Collections.singleton("classic")).blockingFirst(), c -> c.uid));
        // The pillar count arrives as an Integer and is unboxed for the comparison.
        assertEquals(4, (int) colours.getColourPillarNumber("classic").blockingGet());
        assertEquals("Terracotta", colours.getColorDetail("C003").blockingGet().primaryLabel);
    }

    @Test
    public void colourOfTheYearAndTrends() {
        TrendsCollectionRepository trends = TrendsCollectionRepository.getInstance(app);
        // A null key yields the colour-of-the-year collection, while a named key such as "fresh"
        // selects another one, here id 2.
        TrendsCollection coty = trends.getColourOfTheYearTrends(null).blockingFirst();
        assertEquals("Colour of the Year", coty.displayName);
        assertEquals(2, trends.getColourOfTheYearTrends("fresh").blockingFirst().trendCollectionId);
        // The first subcollection keeps its stored colour order, which differs from uid order.
        assertEquals("C003,C002,C001,C007,C006", String.join(",", trends.getSubCollections(coty.trendCollectionId).blockingFirst().get(0).colourUids));
    }

    @Test
    public void productFilteredList() {
        ProductRepository products = ProductRepository.getInstance(app);
        assertEquals(4, products.getAllProducts().blockingGet().size());
        // Filtering on location Exterior leaves one product of the four.
        assertEquals("P300", ids(products.getProductsByFilters(Collections.singletonMap("location", "Exterior")).blockingGet(), p -> p.productId));
    }

    @Test
    public void productDetailWithPackSizesSmallestFirst() {
        assertEquals("Interior Matt", ProductRepository.getInstance(app).getProductDetailsFromProductId("P100").blockingGet().name);
        // The colour uid comes first and the product id second, and the pack sizes must come back
        // smallest first.
        List<Article> skus = ArticleRepository.getInstance(app).getArticlesForGivenProductAndColor("C001", "P200").blockingFirst();
        assertEquals("1.0,2.5,5.0", ids(skus, a -> a.packSizeInLitres));
    }

    @Test
    public void wallTypesOfTheVisualizer() {
        // The visualizer's three wall types must come in this order.
        assertEquals("smooth,coarse,glossy", ids(WallTypeRepository.getInstance(app).getAllWallTypeList().blockingFirst(), w -> w.wallType));
    }

    @Test
    public void videoGuides() {
        assertEquals("https://video.norsazo.example/wall.mp4", VideoGuideRepository.getInstance(app).getAllVideoGuideList().blockingFirst().get(0).videoURL);
    }

    @Test
    public void newsArticlesInFeedOrder() {
        assertEquals("https://www.norsazo.example/articles/calm-bedrooms",
                NewsArticleRepository.getInstance(app).getAllNewsArticleVideosHome().blockingGet().get(0).newsArticleUrl);
    }

    @Test
    public void stores() {
        // All three bundled stores come back in store id order.
        assertEquals("S1,S2,S3", ids(StoreRepository.getInstance(app).getAllStores().blockingFirst(), s -> s.storeId));
    }
}
