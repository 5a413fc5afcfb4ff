/*
 * Builds the app's local idea entities and asset upload models, and holds the API handles and
 * preference store used around them. The static create methods fill a fresh entity from their
 * arguments, setting the row id to 0 and leaving unrelated fields null. The constructor builds
 * ApiClient's shared Retrofit instance and ApiService on first use, so later DataFactory objects
 * reuse one service object for both api and assetService. createMyIdeaName is the only instance
 * builder because it reads the stored user id from preferences.
 */
package com.norsazo.utils;

import android.content.Context;

import com.norsazo.entity.myidea.MyIdeaColors;
import com.norsazo.entity.myidea.MyIdeaName;
import com.norsazo.entity.myidea.MyIdeaProduct;
import com.norsazo.model.spacemodel.AddAssetsModel;
import com.norsazo.model.spacemodel.Assets;
import com.norsazo.model.spacemodel.Association;
import com.norsazo.network.ApiClient;
import com.norsazo.network.ApiService;
import com.norsazo.network.BackendUrl;
import com.norsazo.persistance.SharedPreferenceManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class DataFactory {
    public static DataFactory instance;
    public final Context context;
    public final ApiService api;
    public final ApiService assetService;
    public final SharedPreferenceManager preferences;

    /**
     * Argument order matters because values land in differently named fields: ref_uid becomes the
     * name, idPid the ref_pid and colorCount the product category id, while color and association
     * fields stay null.
     */
    public static MyIdeaProduct createMyIdeaProduct(int ideaId, String ref_uid, String idPid, String type, String spaceId, String assetId, String productId, String colorCount, String createdSpaceDate, String modifiedSpaceDate, long timestamp) {
        MyIdeaProduct prod = new MyIdeaProduct();
        prod.setMyIdeaProductDetailsId(0);
        prod.setMyIdeaNameId(ideaId);
        prod.setName(ref_uid);
        prod.setRef_pid(idPid);
        prod.setType(type);
        prod.setSpaceId(spaceId);
        prod.setAssetId(assetId);
        prod.setProductId(productId);
        prod.setProductCategoryId(colorCount);
        prod.setColorUid(null);
        prod.setColorCollectionId(null);
        prod.setAssociation_id(null);
        prod.setAssociation_ref(null);
        prod.setAssociation_type(null);
        prod.setCreatedAssetDate(createdSpaceDate);
        prod.setModifiedAssetDate(modifiedSpaceDate);
        prod.setTimeStamp(timestamp);
        return prod;
    }

    /**
     * Builds a model with exactly one Assets entry, whose name comes from colorema, ref from
     * spaceId and type from type.
     */
    public static AddAssetsModel createAssetsModel(String spaceId, String colorema, String type, String association_ref, String styleRef) {
        AddAssetsModel addAssetsModel = new AddAssetsModel();
        ArrayList<Assets> assetsList = new ArrayList<>();
        Assets assets = new Assets();
        assets.setType(type);
        assets.setName(colorema);
        assets.setRef(spaceId);
        // An association, typed with styleRef, is attached only when association_ref is not null
        // or empty; otherwise the asset gets no associations list at all.
        if (!AppUtils.isNullOrEmpty(association_ref)) {
            ArrayList<Association> linksList = new ArrayList<>();
            Association links = new Association();
            links.setType(styleRef);
            links.setRef(association_ref);
            linksList.add(links);
            assets.setAssociations(linksList);
        } else {
            // Serializes the model and strips "associations" from a parsed copy; the copy is not used further.
            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.serializeNulls();
            String jsonString = gsonBuilder.create().toJson(addAssetsModel, new TypeToken<AddAssetsModel>() {
            }.getType());
            new Gson().fromJson(jsonString, JsonElement.class).getAsJsonObject().remove("associations");
        }
        assetsList.add(assets);
        addAssetsModel.setAssets(assetsList);
        return addAssetsModel;
    }

    public static MyIdeaColors createMyIdeaColors(int ideaId, String ref_uid, String type, String spaceId, String assetId, String idCid, String collectionId, String assetCreated, String assetModified, String productsAndColor, long timestamp) {
        MyIdeaColors color = new MyIdeaColors();
        color.setMyIdeaColorsId(0);
        color.setMyIdeaNameId(ideaId);
        color.setRef_uid(ref_uid);
        color.setType(type);
        color.setSpaceId(spaceId);
        color.setAssetId(assetId);
        color.setUid(idCid);
        color.setCollectionId(collectionId);
        color.setCreatedAssetDate(assetCreated);
        color.setModifiedAssetDate(assetModified);
        color.setTimeStamp(timestamp);
        color.setName(productsAndColor);
        return color;
    }

    /**
     * Gives the same result as createAssetsModel for the same five arguments in the same order.
     */
    public static AddAssetsModel createAddAssetsModel(String spaceId, String colorema, String type, String association_ref, String styleRef) {
        return createAssetsModel(spaceId, colorema, type, association_ref, styleRef);
    }

    /**
     * Returns the AuthRepository appId through getSessionId, read on each call rather than cached.
     */
    public final String getAuthHeader() {
        return getSessionId();
    }

    /**
     * Returns the AuthRepository refresh token through getSessionKey, so a changed token is picked
     * up on the next call.
     */
    public final String getApiKey() {
        return getSessionKey();
    }

    public final String getSessionId() {
        return AuthRepository.getInstance(this.context).appId;
    }

    public final String getSessionKey() {
        return AuthRepository.getInstance(this.context).getRefreshToken();
    }

    public DataFactory(Context context2) {
        this.context = context2;
        // The null checks mean the client is built only when ApiClient has no service yet; later
        // instances reuse the static fields without changing their settings.
        if (ApiClient.service == null) {
            if (ApiClient.retrofit == null) {
                new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY);
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                TimeUnit unit = TimeUnit.SECONDS;
                // Connect, read and write each time out after 60 seconds.
                builder.connectTimeout(60, unit);
                builder.readTimeout(60, unit);
                builder.writeTimeout(60, unit);
                OkHttpClient client = new OkHttpClient(builder);
                Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
                GsonConverterFactory converterFactory = GsonConverterFactory.create();
                retrofitBuilder.addConverterFactory(converterFactory);
                // The RxJava2 adapter lets ApiService methods return RxJava types, and the Gson
                // converter maps request and response bodies.
                retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
                retrofitBuilder.client(client);
                retrofitBuilder.baseUrl(BackendUrl.of("https://backend.example/api/v1/"));
                ApiClient.retrofit = retrofitBuilder.build();
            }
            ApiClient.service = ApiClient.retrofit.create(ApiService.class);
        }
        // api and assetService refer to the same ApiService object.
        this.api = ApiClient.service;
        this.assetService = ApiClient.service;
        // Preferences come from the store named norsazo_preferences; createMyIdeaName reads
        // user_id from it.
        this.preferences = new SharedPreferenceManager(context2, "norsazo_preferences", 0);
    }

    public final MyIdeaName createMyIdeaName(int ideaId, String ideaName, String ideaDescription, String type, String spaceId, String createdSpaceDate, String modifiedSpaceDate) {
        MyIdeaName myIdeaName = new MyIdeaName();
        myIdeaName.setIdeaId(ideaId);
        myIdeaName.setIdeaName(ideaName);
        myIdeaName.setIdeaDesc(ideaDescription);
        myIdeaName.setType(type);
        myIdeaName.setSpaceId(spaceId);
        myIdeaName.setCreatedSpaceDate(createdSpaceDate);
        myIdeaName.setModifiedSpaceDate(modifiedSpaceDate);
        myIdeaName.setTimeStamp(androidx.coordinatorlayout.a_2.h(createdSpaceDate));
        // The user id is read with null as the fallback, so an idea built when no user_id is
        // stored carries a null user.
        myIdeaName.setUserId(this.preferences.getString("user_id", null));
        return myIdeaName;
    }
}
