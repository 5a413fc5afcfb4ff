/*
 * Declares every table of the app to Room at schema version 1, covering market data and user ideas
 * alike, with Converters applied to all of them. It also exposes the two DAOs that the
 * repositories use. getInstance keeps one built database per application context, and
 * BaseRepository obtains the database through it. Because the database is built with
 * allowMainThreadQueries, DAO calls are accepted on any thread, including the UI thread.
 */
package com.norsazo.persistance.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.norsazo.entity.brands.Brand;
import com.norsazo.entity.brands.Products;
import com.norsazo.entity.colors.Collection;
import com.norsazo.entity.colors.Color;
import com.norsazo.entity.colors.Family;
import com.norsazo.entity.colors.TrendsCollection;
import com.norsazo.entity.feedback.ActiveCampaign;
import com.norsazo.entity.feedback.Feedback;
import com.norsazo.entity.myidea.MyIdeaColors;
import com.norsazo.entity.myidea.MyIdeaName;
import com.norsazo.entity.myidea.MyIdeaNote;
import com.norsazo.entity.myidea.MyIdeaPhoto;
import com.norsazo.entity.myidea.MyIdeaProduct;
import com.norsazo.entity.myidea.MyIdeaVisualization;
import com.norsazo.entity.myidea.MyIdeaVisualizationColour;
import com.norsazo.entity.myidea.MyIdeaVisualizationImage;
import com.norsazo.entity.myidea.MyIdeaVisualizationMaskingTapeEndPoint;
import com.norsazo.entity.myidea.MyIdeaVisualizationOriginalImage;
import com.norsazo.entity.myidea.MyIdeaVisualizationSeedPoint;
import com.norsazo.entity.myidea.MyIdeaVisualizationVersion;
import com.norsazo.entity.myidea.MyIdeaVisualizationWallType;
import com.norsazo.entity.myidea.User;
import com.norsazo.entity.sku.Article;
import com.norsazo.entity.stores.Store;
import com.norsazo.entity.stores.StoreFilters;
import com.norsazo.entity.stores.StoreSubFilter;
import com.norsazo.entity.testers.Testers;
import com.norsazo.entity.videoguide.VideoGuide;
import com.norsazo.entity.walltype.WallType;
import com.norsazo.model.ArticlesVideosBySequenceAVModel;
import com.norsazo.persistance.dao.MarketDataDao;
import com.norsazo.persistance.dao.MyIdeaDao;

/** The app's database: market data tables (replaced on each market data update) and the user's ideas. */
@Database(entities = {Color.class, Collection.class, Family.class, TrendsCollection.class, Brand.class, Products.class, Article.class, WallType.class,
        VideoGuide.class, Store.class, StoreFilters.class, StoreSubFilter.class, Testers.class, Feedback.class, ActiveCampaign.class,
        ArticlesVideosBySequenceAVModel.class, MyIdeaName.class, MyIdeaColors.class, MyIdeaProduct.class, MyIdeaNote.class, MyIdeaPhoto.class,
        MyIdeaVisualization.class, MyIdeaVisualizationImage.class, MyIdeaVisualizationOriginalImage.class, MyIdeaVisualizationVersion.class,
        MyIdeaVisualizationWallType.class, MyIdeaVisualizationColour.class, MyIdeaVisualizationSeedPoint.class,
        MyIdeaVisualizationMaskingTapeEndPoint.class, User.class}, version = 1, exportSchema = false)
@TypeConverters(Converters.class)
public abstract class NorsazoDatabase extends RoomDatabase {
    // instance is the last database built, and owner is the application context it was built for.
    // Both change together under the class lock in getInstance.
    private static NorsazoDatabase instance;
    private static Context owner;

    public abstract MarketDataDao marketDataDao();

    public abstract MyIdeaDao myIdeaDao();

    // Synchronized so that concurrent first calls build the database only once. Reducing the
    // argument to the application context avoids holding an Activity. If a different application
    // context arrives, a new database is built for it and replaces the stored reference.
    public static synchronized NorsazoDatabase getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || owner != app) {
            instance = Room.databaseBuilder(app, NorsazoDatabase.class, "norsazo.db").allowMainThreadQueries().build();
            owner = app;
        }
        return instance;
    }
}
