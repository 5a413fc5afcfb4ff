/*
 * Room generates these queries over the market data tables. Each table has a bulk insert that
 * replaces rows with the same primary key, a delete of every row and a read of every row. Tables
 * with a sequence column read back in that order, the rest in no set order. The remaining queries
 * look up, count, search and observe colours, and read collections, trends, products, articles and
 * video guides. Colour favourites are set per row or cleared for all rows. All but observeColor
 * run synchronously on the calling thread.
 */
package com.norsazo.persistance.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.norsazo.entity.feedback.ActiveCampaign;
import com.norsazo.entity.sku.Article;
import com.norsazo.model.ArticlesVideosBySequenceAVModel;
import com.norsazo.entity.brands.Brand;
import com.norsazo.entity.colors.Collection;
import com.norsazo.entity.colors.Color;
import com.norsazo.entity.colors.Family;
import com.norsazo.entity.feedback.Feedback;
import com.norsazo.entity.brands.Products;
import com.norsazo.entity.stores.Store;
import com.norsazo.entity.stores.StoreFilters;
import com.norsazo.entity.stores.StoreSubFilter;
import com.norsazo.entity.testers.Testers;
import com.norsazo.entity.colors.TrendsCollection;
import com.norsazo.entity.videoguide.VideoGuide;
import com.norsazo.entity.walltype.WallType;

import java.util.List;

/** Market data: each table is emptied and refilled when its market data file is read. */
@Dao
public interface MarketDataDao {
    /**
     * REPLACE deletes any existing row with the same primary key and inserts the new one; an empty
     * list changes nothing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertColors(List<Color> items);

    /**
     * Removes every colour, favourite flags included, since those live in the same rows.
     */
    @Query("DELETE FROM color")
    void deleteAllColors();

    @Query("SELECT * FROM color")
    List<Color> getAllColors();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertCollections(List<Collection> items);

    @Query("DELETE FROM collection")
    void deleteAllCollections();

    /**
     * sequence sorts ascending, so sequence 1 comes before 2; rows with equal values have no set
     * order.
     */
    @Query("SELECT * FROM collection ORDER BY sequence")
    List<Collection> getAllCollections();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertFamilies(List<Family> items);

    @Query("DELETE FROM family")
    void deleteAllFamilies();

    @Query("SELECT * FROM family ORDER BY sequence")
    List<Family> getAllFamilies();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertTrends(List<TrendsCollection> items);

    @Query("DELETE FROM trends_collection")
    void deleteAllTrends();

    @Query("SELECT * FROM trends_collection ORDER BY sequence")
    List<TrendsCollection> getAllTrends();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertBrands(List<Brand> items);

    @Query("DELETE FROM brand")
    void deleteAllBrands();

    @Query("SELECT * FROM brand ORDER BY sequence")
    List<Brand> getAllBrands();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertProducts(List<Products> items);

    @Query("DELETE FROM products")
    void deleteAllProducts();

    @Query("SELECT * FROM products ORDER BY sequence")
    List<Products> getAllProducts();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertArticles(List<Article> items);

    @Query("DELETE FROM article")
    void deleteAllArticles();

    @Query("SELECT * FROM article")
    List<Article> getAllArticles();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertWallTypes(List<WallType> items);

    @Query("DELETE FROM wall_type")
    void deleteAllWallTypes();

    @Query("SELECT * FROM wall_type ORDER BY sequence")
    List<WallType> getAllWallTypes();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertVideoGuides(List<VideoGuide> items);

    @Query("DELETE FROM video_guide")
    void deleteAllVideoGuides();

    @Query("SELECT * FROM video_guide ORDER BY sequence")
    List<VideoGuide> getAllVideoGuides();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertStores(List<Store> items);

    @Query("DELETE FROM store")
    void deleteAllStores();

    @Query("SELECT * FROM store")
    List<Store> getAllStores();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertStoreFilters(List<StoreFilters> items);

    @Query("DELETE FROM store_filters")
    void deleteAllStoreFilters();

    @Query("SELECT * FROM store_filters ORDER BY sequence")
    List<StoreFilters> getAllStoreFilters();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertStoreSubFilters(List<StoreSubFilter> items);

    @Query("DELETE FROM store_sub_filter")
    void deleteAllStoreSubFilters();

    @Query("SELECT * FROM store_sub_filter")
    List<StoreSubFilter> getAllStoreSubFilters();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertTesters(List<Testers> items);

    @Query("DELETE FROM testers")
    void deleteAllTesters();

    @Query("SELECT * FROM testers")
    List<Testers> getAllTesters();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertFeedback(List<Feedback> items);

    @Query("DELETE FROM feedback")
    void deleteAllFeedback();

    @Query("SELECT * FROM feedback")
    List<Feedback> getAllFeedback();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertActiveCampaigns(List<ActiveCampaign> items);

    @Query("DELETE FROM active_campaign")
    void deleteAllActiveCampaigns();

    @Query("SELECT * FROM active_campaign")
    List<ActiveCampaign> getAllActiveCampaigns();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertNewsArticles(List<ArticlesVideosBySequenceAVModel> items);

    @Query("DELETE FROM news_article")
    void deleteAllNewsArticles();

    @Query("SELECT * FROM news_article ORDER BY sequence")
    List<ArticlesVideosBySequenceAVModel> getAllNewsArticles();

    /**
     * LIMIT 1 returns the first match, or null when no colour has this uid.
     */
    @Query("SELECT * FROM color WHERE uid = :uid LIMIT 1")
    Color getColor(String uid);

    /**
     * Counts every colour row; zero when the table is empty.
     */
    @Query("SELECT COUNT(*) FROM color")
    int countColors();

    /**
     * Room re-runs this and emits again whenever the color table changes while it is observed; it
     * emits null when no row matches.
     */
    @Query("SELECT * FROM color WHERE uid = :uid LIMIT 1")
    LiveData<Color> observeColor(String uid);

    /**
     * Rows come back in no set order, and uids without a row are simply missing; an empty list
     * yields no rows.
     */
    @Query("SELECT * FROM color WHERE uid IN (:uids)")
    List<Color> getColors(List<String> uids);

    /**
     * collectionId is matched against the given strings; results across collections are ordered by
     * sequence alone, not grouped.
     */
    @Query("SELECT * FROM color WHERE collectionId IN (:collectionIds) ORDER BY sequence")
    List<Color> getColorsOfCollections(List<String> collectionIds);

    /**
     * text matches anywhere in primaryLabel or at the start of uid, ignoring ASCII case: red finds
     * Deep Red and a uid starting with RED. Any % or _ in text acts as a wildcard.
     */
    @Query("SELECT * FROM color WHERE primaryLabel LIKE '%' || :text || '%' OR uid LIKE :text || '%' ORDER BY primaryLabel")
    List<Color> searchColors(String text);

    /**
     * Room stores the boolean as 1 or 0; an unknown uid updates nothing.
     */
    @Query("UPDATE color SET favourite = :favourite WHERE uid = :uid")
    void setFavourite(String uid, boolean favourite);

    /**
     * Resets favourite on every colour row.
     */
    @Query("UPDATE color SET favourite = 0")
    void clearFavourites();

    @Query("SELECT * FROM collection WHERE collectionId = :collectionId LIMIT 1")
    Collection getCollection(String collectionId);

    /**
     * Takes an int id, unlike the other lookups, which take strings.
     */
    @Query("SELECT * FROM trends_collection WHERE trendCollectionId = :id LIMIT 1")
    TrendsCollection getTrend(int id);

    @Query("SELECT * FROM products WHERE productId = :productId LIMIT 1")
    Products getProduct(String productId);

    /**
     * Missing product ids are left out of the result rather than returned as nulls.
     */
    @Query("SELECT * FROM products WHERE productId IN (:productIds)")
    List<Products> getProducts(List<String> productIds);

    /**
     * A substring match on name, ignoring ASCII case, sorted by name.
     */
    @Query("SELECT * FROM products WHERE name LIKE '%' || :text || '%' ORDER BY name")
    List<Products> searchProducts(String text);

    /**
     * Pack sizes come back smallest first.
     */
    @Query("SELECT * FROM article WHERE productId = :productId ORDER BY packSizeInLitres")
    List<Article> getArticles(String productId);

    /**
     * Returns the first video guide with this code, or null.
     */
    @Query("SELECT * FROM video_guide WHERE code = :code LIMIT 1")
    VideoGuide getVideoGuide(String code);
}
