/*
 * Gson fills these fields from one JSON file by field name. A key missing from the file leaves its
 * field null, which MarketDataProcessor.replace takes as leave that table alone, while an empty
 * list clears the table.
 */
package com.norsazo.datamigrators;

import com.google.gson.JsonObject;
import com.norsazo.entity.brands.Brand;
import com.norsazo.entity.brands.Products;
import com.norsazo.entity.colors.Collection;
import com.norsazo.entity.colors.Color;
import com.norsazo.entity.colors.Family;
import com.norsazo.entity.colors.TrendsCollection;
import com.norsazo.entity.feedback.ActiveCampaign;
import com.norsazo.entity.feedback.Feedback;
import com.norsazo.entity.sku.Article;
import com.norsazo.entity.stores.Store;
import com.norsazo.entity.stores.StoreFilters;
import com.norsazo.entity.stores.StoreSubFilter;
import com.norsazo.entity.testers.Testers;
import com.norsazo.entity.videoguide.VideoGuide;
import com.norsazo.entity.walltype.WallType;
import com.norsazo.model.ArticlesVideosBySequenceAVModel;

import java.util.List;

/** The content of one market data JSON file; each file fills the parts it holds. */
public class MarketData {
    /**
     * Read only from market.json. process compares String.valueOf of it with the stored timestamp,
     * so a missing value is compared as the text "null".
     */
    public String timeStamp;
    /**
     * Only market.json's configuration is used. writeConfiguration stores it in the
     * norsazo_configurations preferences.
     */
    public JsonObject configuration;
    public List<Family> families;
    public List<Collection> collections;
    public List<Color> colors;
    public List<TrendsCollection> trends;
    public List<Brand> brands;
    public List<Products> products;
    public List<Article> articles;
    public List<Testers> testers;
    public List<WallType> wallTypes;
    public List<VideoGuide> videoGuides;
    public List<ArticlesVideosBySequenceAVModel> newsArticles;
    public List<Store> stores;
    public List<StoreFilters> storeFilters;
    public List<StoreSubFilter> storeSubFilters;
    public List<Feedback> feedback;
    public List<ActiveCampaign> activeCampaigns;
}
