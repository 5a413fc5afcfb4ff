/*
 * Keeps the local database and the configuration settings in step with the market data files.
 * process reads market.json and, unless forced, stops when the stored timestamp matches and
 * colours exist. Otherwise it writes the file's configuration, replaces tables from each file in
 * FILES through step, and saves the new timestamp only when no step set failed. read and readText
 * prefer a copy written by downloadFile over the bundled asset, and getCheckUpdateTask asks the
 * server which files changed. Both network calls use the marketDataUrl setting, which
 * writeConfiguration can itself overwrite.
 */
package com.norsazo.datamigrators;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.play.core.appupdate.ResourceStrings;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.norsazo.entity.marketdataupdater.MarketDataUpdate;
import com.norsazo.persistance.dao.MarketDataDao;
import com.norsazo.persistance.database.NorsazoDatabase;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/**
 * Reads the market data JSON files into the database and the settings: the copy in the app's content folder
 * ({@link androidx.appcompat.c_2#w}) when there is one, else the file bundled under assets/default/. The data is read again whenever the
 * timestamp of market.json differs from the one last read. Updates come from the configured marketDataUrl.
 */
public class MarketDataProcessor {
    /**
     * Tag under which log writes every error entry of this class.
     */
    public static final String TAG = "MarketDataProcessor";
    /** The data files besides market.json (timestamp and settings) and the translations. */
    public static final String[] FILES = {"colours.json", "inspirations.json", "products.json", "content.json", "stores.json"};
    /**
     * One shared parser reads both the server's update reply and every data file.
     */
    private static final Gson GSON = new Gson();
    /**
     * Holds the application context taken in the constructor, so the processor does not keep the
     * caller's activity alive.
     */
    public final Context context;
    /**
     * In this class the file stores only the marketDataTimeStamp key.
     */
    private final SharedPreferences preferences;
    /** Whether a step of the running process failed. */
    private boolean failed;

    /**
     * Receives the Disposable once the update check is subscribed, so the caller can cancel the
     * request.
     */
    public interface MarketDataLoadListener {
        void onLoadSubscribed(Disposable disposable);
    }

    public MarketDataProcessor(Context context) {
        this.context = context.getApplicationContext();
        this.preferences = context.getSharedPreferences("norsazo_preferences", Context.MODE_PRIVATE);
    }

    /** The timestamp of the data last read into the database, or null before the first read. */
    public String getTimeStamp() {
        return preferences.getString("marketDataTimeStamp", null);
    }

    public boolean isTimeStampChanged() {
        // Compares as text: before the first read getTimeStamp is null, so equals fails and the
        // result is true; a file timestamp of 42 against a stored "42" gives false.
        return !String.valueOf(read("market.json").timeStamp).equals(getTimeStamp());
    }

    /** Asks the market data server which files changed since the timestamp; nothing without a server. */
    public Observable<MarketDataUpdate> getCheckUpdateTask(String timeStamp, MarketDataLoadListener listener) {
        String url = marketDataUrl();
        // With no server configured, the observable completes without emitting and nothing is
        // requested.
        if (url.isEmpty()) {
            return Observable.empty();
        }
        // A timestamp of 42 requests the base URL plus "/update?timeStamp=42", and null sends an
        // empty value; the body is decoded as UTF-8 and parsed only when subscribed, with the
        // subscription handed to the listener first.
        return Observable.fromCallable(() -> GSON.fromJson(new String(fetch(url + "/update?timeStamp=" + (timeStamp == null ? "" : timeStamp)),
                StandardCharsets.UTF_8), MarketDataUpdate.class)).doOnSubscribe(listener::onLoadSubscribed);
    }

    /** Downloads one updated file into the content folder; emits its name. */
    public Observable<String> downloadFile(String name) {
        return Observable.fromCallable(() -> {
            // Only the last path segment names the local file, so "sub/colours.json" is saved as
            // colours.json, while the request below uses the full name.
            File file = new File(androidx.appcompat.c_2.w(context, new File(name).getName()));
            // Creates the content folder when it is missing, so the first download can write into
            // it.
            file.getParentFile().mkdirs();
            // Fetched in full first, so a failed download leaves the local copy as it was.
            byte[] data = fetch(marketDataUrl() + "/" + name);
            // Replaces any earlier copy, and read prefers this copy over the bundled asset from
            // then on.
            try (OutputStream out = new FileOutputStream(file)) {
                out.write(data);
            }
            // Emits the name as it was passed in, not the shortened file name.
            return name;
        });
    }

    private String marketDataUrl() {
        // Read on each call, so a marketDataUrl written by writeConfiguration applies to the next
        // request; the empty default turns network access off.
        return context.getSharedPreferences("norsazo_configurations", Context.MODE_PRIVATE).getString("marketDataUrl", "");
    }

    private static byte[] fetch(String url) throws IOException {
        // The text is passed through BackendUrl.of before the connection is opened.
        HttpURLConnection connection = (HttpURLConnection) new URL(com.norsazo.network.BackendUrl.of(url)).openConnection();
        // For an HTTP error status getInputStream throws an IOException, which reaches the
        // subscriber as an error.
        try (InputStream in = connection.getInputStream()) {
            return in.readAllBytes();
        } finally {
            // The connection is released whether reading succeeds or throws.
            connection.disconnect();
        }
    }

    /**
     * Turns each result into text in the same order, so a null entry becomes "null"; results "a"
     * and 7 give ["a", "7"].
     */
    public static List<String> mergeResults(Object[] results) {
        List<String> names = new ArrayList<>();
        for (Object result : results) {
            names.add(String.valueOf(result));
        }
        return names;
    }

    /**
     * Passes the disposable straight to the listener's own method.
     */
    public static void onLoadSubscribed(MarketDataLoadListener listener, Disposable disposable) {
        listener.onLoadSubscribed(disposable);
    }

    /** Reads the market data into the database when forced, when its timestamp changed or when the database is empty. */
    public static Observable<Boolean> processMarketData(MarketDataProcessor processor, Boolean force) {
        // A null force counts as false; the work runs only when the observable is subscribed.
        return Observable.fromCallable(() -> processor.process(Boolean.TRUE.equals(force)));
    }

    /**
     * Synchronized so two runs on the same processor cannot interleave their steps or overwrite
     * each other's failed flag.
     */
    public synchronized boolean process(boolean force) {
        MarketDataDao dao = NorsazoDatabase.getInstance(context).marketDataDao();
        // market.json is read once and serves both the skip check and the timestamp saved at the
        // end.
        MarketData market = read("market.json");
        // For example, an unforced run with stored timestamp "42", file timestamp 42 and at least
        // one colour returns false and changes nothing.
        if (!force && String.valueOf(market.timeStamp).equals(getTimeStamp()) && dao.countColors() > 0) {
            return false;
        }
        // Cleared here so a failure from an earlier run does not keep this run's timestamp
        // unsaved.
        failed = false;
        // The configuration is written before the data files.
        step(() -> writeConfiguration(market.configuration), MarketDataProcessor::onMarketInsertError);
        for (String file : FILES) {
            // A file with neither a downloaded nor a bundled copy yields empty data, so replace
            // leaves every table as it was.
            MarketData data = read(file);
            step(() -> replace(dao, data), MarketDataProcessor::handleInsertError);
        }
        // Called after all files, whether or not a step failed.
        ResourceStrings.reset();
        // A failed step keeps the timestamp unsaved, so the data is read again at the next start.
        if (!failed) preferences.edit().putString("marketDataTimeStamp", String.valueOf(market.timeStamp)).apply();
        // Returns true even after a failed step; the failure shows only in the timestamp left
        // unsaved.
        return true;
    }

    private void replace(MarketDataDao dao, MarketData d) {
        // Each list present in the file replaces its whole table, each in its own step; a null
        // list leaves that table untouched, while an empty list clears it.
        if (d.families != null) step(() -> { dao.deleteAllFamilies(); dao.insertFamilies(d.families); }, MarketDataProcessor::onFamiliesInsertError);
        if (d.collections != null) step(() -> { dao.deleteAllCollections(); dao.insertCollections(d.collections); }, MarketDataProcessor::onCollectionsInsertError);
        if (d.colors != null) step(() -> { dao.deleteAllColors(); dao.insertColors(d.colors); }, MarketDataProcessor::onColorsInsertError);
        if (d.trends != null) step(() -> { dao.deleteAllTrends(); dao.insertTrends(d.trends); }, MarketDataProcessor::onInspirationsInsertError);
        if (d.brands != null) step(() -> { dao.deleteAllBrands(); dao.insertBrands(d.brands); }, MarketDataProcessor::onBrandsInsertError);
        if (d.products != null) step(() -> { dao.deleteAllProducts(); dao.insertProducts(d.products); }, MarketDataProcessor::onProductsInsertError);
        if (d.articles != null) step(() -> { dao.deleteAllArticles(); dao.insertArticles(d.articles); }, MarketDataProcessor::onSkusInsertError);
        if (d.testers != null) step(() -> { dao.deleteAllTesters(); dao.insertTesters(d.testers); }, MarketDataProcessor::onProductsInsertError);
        if (d.wallTypes != null) step(() -> { dao.deleteAllWallTypes(); dao.insertWallTypes(d.wallTypes); }, MarketDataProcessor::onCategoriesInsertError);
        if (d.videoGuides != null) step(() -> { dao.deleteAllVideoGuides(); dao.insertVideoGuides(d.videoGuides); }, MarketDataProcessor::onArticlesInsertError);
        if (d.newsArticles != null) step(() -> { dao.deleteAllNewsArticles(); dao.insertNewsArticles(d.newsArticles); }, MarketDataProcessor::onArticlesInsertError);
        if (d.storeFilters != null) step(() -> { dao.deleteAllStoreFilters(); dao.insertStoreFilters(d.storeFilters); }, MarketDataProcessor::onFiltersInsertError);
        if (d.storeSubFilters != null) step(() -> { dao.deleteAllStoreSubFilters(); dao.insertStoreSubFilters(d.storeSubFilters); }, MarketDataProcessor::onFiltersInsertError);
        if (d.stores != null) step(() -> { dao.deleteAllStores(); dao.insertStores(d.stores); }, MarketDataProcessor::onStoresInsertError);
        if (d.feedback != null) step(() -> { dao.deleteAllFeedback(); dao.insertFeedback(d.feedback); }, MarketDataProcessor::handleUpdateError);
        if (d.activeCampaigns != null) step(() -> { dao.deleteAllActiveCampaigns(); dao.insertActiveCampaigns(d.activeCampaigns); }, MarketDataProcessor::handleUpdateError);
    }

    /** Settings of the market into "norsazo_configurations": flags, texts and URLs; lists of texts as sets, other lists as JSON. */
    private void writeConfiguration(JsonObject configuration) {
        // A market.json without a configuration leaves the settings unchanged.
        if (configuration == null) {
            return;
        }
        // Keys are only added or overwritten, so a key missing from the new configuration keeps
        // its earlier value.
        SharedPreferences.Editor editor = context.getSharedPreferences("norsazo_configurations", Context.MODE_PRIVATE).edit();
        for (Map.Entry<String, JsonElement> entry : configuration.entrySet()) {
            JsonElement value = entry.getValue();
            // Booleans are checked before other primitives, so true is stored as a boolean and not
            // as the text "true".
            if (value.isJsonPrimitive() && value.getAsJsonPrimitive().isBoolean()) {
                editor.putBoolean(entry.getKey(), value.getAsBoolean());
            } else if (value.isJsonPrimitive()) {
                // Numbers are stored as text, so 3 is saved as "3".
                editor.putString(entry.getKey(), value.getAsString());
            } else if (value.isJsonArray() && value.getAsJsonArray().size() > 0 && value.getAsJsonArray().get(0).isJsonPrimitive()) {
                Set<String> set = new HashSet<>();
                value.getAsJsonArray().forEach(e -> set.add(e.getAsString()));
                editor.putStringSet(entry.getKey(), set);
            } else {
                // Objects, empty arrays and JSON null land here as their JSON text, e.g. an empty
                // array becomes "[]".
                editor.putString(entry.getKey(), value.toString());
            }
        }
        // The edits are written in the background, not before this method returns.
        editor.apply();
    }

    /** The text of one content file: the downloaded copy, else the bundled one. */
    public static String readText(Context context, String name) throws IOException {
        File file = new File(androidx.appcompat.c_2.w(context, name));
        // A missing file or a directory falls back to the asset under "default/"; a missing asset
        // throws IOException.
        try (InputStream in = file.isFile() ? new FileInputStream(file) : context.getAssets().open("default/" + name)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** One market data file: the downloaded copy, else the bundled one, else empty. */
    public MarketData read(String name) {
        try {
            // Empty text parses to null, which is turned into empty data so callers never receive
            // null.
            MarketData data = GSON.fromJson(readText(context, name), MarketData.class);
            return data == null ? new MarketData() : data;
        } catch (Exception e) {
            handleFetchError(e);
            return new MarketData();
        }
    }

    /** One step in a transaction: a failed insert rolls back its delete, so the table keeps its rows. */
    private void step(Runnable work, Consumer<Throwable> onError) {
        try {
            // The work runs inside a database transaction, and its exception propagates out of it.
            NorsazoDatabase.getInstance(context).runInTransaction(work);
        } catch (RuntimeException e) {
            failed = true;
            onError.accept(e);
        }
    }

    private static void log(String what, Throwable error) {
        Log.e(TAG, what, error);
    }

    /**
     * Each handler only logs through log under its own label; process and replace pass them to
     * step, and read passes its failures to handleFetchError.
     */
    public static void handleFetchError(Throwable e) { log("fetch", e); }
    public static void handleInsertError(Throwable e) { log("insert", e); }
    public static void handleUpdateError(Throwable e) { log("update", e); }
    public static void handleDeleteError(Throwable e) { log("delete", e); }
    public static void processWallPaperInspirationData2(Throwable e) { log("wallpaper inspirations", e); }
    public static void processWallPaperInspirationData3(Throwable e) { log("wallpaper inspiration colours", e); }
    public static void processSeedingHotspotData4(Throwable e) { log("seeding hotspots", e); }
    public static void processSeedingHotspotData5(Throwable e) { log("seeding hotspot colours", e); }
    public static void onPalettesInsertError(Throwable e) { log("palettes", e); }
    public static void onSkusInsertError(Throwable e) { log("skus", e); }
    public static void onTranslationsInsertError(Throwable e) { log("translations", e); }
    public static void onFamiliesInsertError(Throwable e) { log("families", e); }
    public static void onInspirationsInsertError(Throwable e) { log("inspirations", e); }
    public static void onArticlesInsertError(Throwable e) { log("articles", e); }
    public static void onFiltersInsertError(Throwable e) { log("filters", e); }
    public static void onBrandsInsertError(Throwable e) { log("brands", e); }
    public static void onMarketInsertError(Throwable e) { log("market", e); }
    public static void onColorsInsertError(Throwable e) { log("colours", e); }
    public static void onCollectionsInsertError(Throwable e) { log("collections", e); }
    public static void onProductsInsertError(Throwable e) { log("products", e); }
    public static void onCategoriesInsertError(Throwable e) { log("categories", e); }
    public static void onStoresInsertError(Throwable e) { log("stores", e); }
    public static void onPaletteMigrationError(Throwable e) { log("palette migration", e); }
    public static void onCategoryMigrationError(Throwable e) { log("category migration", e); }
    public static void onSubcategoryMigrationError(Throwable e) { log("subcategory migration", e); }
    public static void onInspirationMigrationError(Throwable e) { log("inspiration migration", e); }
    public static void onArticleMigrationError(Throwable e) { log("article migration", e); }
    public static void onBrandMigrationError(Throwable e) { log("brand migration", e); }
    public static void onMarketMigrationError(Throwable e) { log("market migration", e); }
    public static void onTranslationMigrationError(Throwable e) { log("translation migration", e); }
    public static void onFavouriteMigrationError(Throwable e) { log("favourite migration", e); }
    public static void onColourMigrationError(Throwable e) { log("colour migration", e); }
    public static void onProductMigrationError(Throwable e) { log("product migration", e); }
    public static void onStoreMigrationError(Throwable e) { log("store migration", e); }
    public static void onCollectionMigrationError(Throwable e) { log("collection migration", e); }
}
