/*
 * Each concrete repository's getInstance goes through get. get caches one instance per class in a
 * static map and rebuilds it when the application context changes. The constructor fetches both
 * DAOs from NorsazoDatabase, so every repository works over the same database. inOrder puts rows
 * fetched for a list of keys back into the order the caller gave.
 */
package com.norsazo.persistance.repository;

import android.content.Context;

import com.norsazo.persistance.dao.MarketDataDao;
import com.norsazo.persistance.dao.MyIdeaDao;
import com.norsazo.persistance.database.NorsazoDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/** Shared part of the repositories: one instance per repository class and application, over the app database. */
public abstract class BaseRepository {
    /**
     * Keyed by the concrete repository class. It is read and written only inside the synchronized
     * get.
     */
    private static final Map<Class<?>, BaseRepository> INSTANCES = new HashMap<>();
    private static Context application;
    public final Context context;
    public final MarketDataDao market;
    public final MyIdeaDao myIdeaDao;

    protected BaseRepository(Context context) {
        this.context = context;
        NorsazoDatabase db = NorsazoDatabase.getInstance(context);
        this.market = db.marketDataDao();
        this.myIdeaDao = db.myIdeaDao();
    }

    @SuppressWarnings("unchecked")
    protected static synchronized <T extends BaseRepository> T get(Context context, Class<T> type, Function<Context, T> factory) {
        Context app = context.getApplicationContext();
        application = app;
        BaseRepository repository = INSTANCES.get(type);
        // Compares contexts by identity, so a repository built for another application context is
        // replaced.
        if (repository == null || repository.context != app) {
            repository = factory.apply(app);
            INSTANCES.put(type, repository);
        }
        return (T) repository;
    }

    /** The application of the repositories last asked for. */
    public static synchronized Context application() {
        return application;
    }

    /** The values in the order of the keys; keys without a value are left out. */
    public static <K, V> List<V> inOrder(List<K> keys, List<V> values, Function<V, K> key) {
        Map<K, V> byKey = new HashMap<>();
        for (V value : values) {
            byKey.put(key.apply(value), value);
        }
        List<V> result = new ArrayList<>();
        for (K k : keys) {
            if (byKey.containsKey(k)) {
                result.add(byKey.get(k));
            }
        }
        return result;
    }
}
