/*
 * View model for colour screens that sends add-asset requests for a space and runs local colour
 * and idea-colour queries through shared repository instances. Most chains subscribe on the io
 * scheduler and observe on the main thread, so callers can touch views in their callbacks. The
 * network observers are kept in one CompositeDisposable, which onCleared empties, so requests
 * still in flight stop reporting once the screen's view model is gone. navigationRefresh carries
 * session-end signals out to the activity.
 */
package com.norsazo.viewmodels.fragmentviewmodel;

import com.norsazo.entity.productstocolor.ProductsToColorFamily;

import android.app.Application;
import android.util.Pair;

import androidx.lifecycle.AndroidViewModel;

import com.norsazo.entity.colors.Color;
import com.norsazo.entity.myidea.MyIdeaColors;
import com.norsazo.model.spacemodel.AddAssetsModel;
import com.norsazo.persistance.repository.ColorRepository;
import com.norsazo.persistance.repository.MyIdeaColorsRepository;
import com.norsazo.persistance.repository.MyIdeaNameRepository;
import com.norsazo.utils.AssetListObserver;
import com.norsazo.utils.AssetResponseObserver;
import com.norsazo.utils.AssetsApiHelper;
import com.norsazo.utils.AppUtils;
import com.norsazo.utils.SpaceManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public final class ColourViewModel extends AndroidViewModel {
    public final MyIdeaColorsRepository myIdeaColorsRepository;
    public final ColorRepository colorRepository;
    public final SpaceManager assetUtils;
    /**
     * The same instance as colorRepository (assigned from it in the constructor), so either field
     * reaches the same data.
     */
    public final ColorRepository repository;
    /**
     * Holds only the observers of add-asset requests; the query methods return their streams to
     * the caller, who owns those subscriptions.
     */
    public final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    /** Turns true when the session ends under the app; the activity then rebuilds its navigation (drawer, account item) for the signed-out state. */
    public final androidx.lifecycle.MutableLiveData<Boolean> navigationRefresh = new androidx.lifecycle.MutableLiveData<>();

    public ColourViewModel(Application application) {
        super(application);
        this.colorRepository = ColorRepository.getInstance(application);
        this.repository = colorRepository;
        MyIdeaNameRepository.getInstance(application);
        this.myIdeaColorsRepository = MyIdeaColorsRepository.getInstance(application);
        assetUtils = SpaceManager.getInstance(application);
    }

    /**
     * When the space manager reports it available, builds a "color" asset from the id and name,
     * sends it with the auth header, API key and language, and delivers the result to callback on
     * the main thread. When it is not available, nothing is sent and callback is never called.
     */
    public void requestAssets(androidx.fragment.app.FragmentActivity activity, String spaceId, String colorId, String colourName, SpaceManager.AssetRequestListener callback) {
        AssetCallbackForwarder forwarder = new AssetCallbackForwarder(callback);
        AssetResponseObserver observer;
        if (assetUtils.isAvailable(activity, false)) {
            AssetsApiHelper assetsApi = assetUtils.assetsApi;
            // The two trailing fields are left as empty strings for a plain colour asset.
            AddAssetsModel colorAsset = AssetsApiHelper.createAssetsModel(colorId, colourName, "color", "", "");
            // The request runs on an io thread; the fixed string argument is the same one
            // requestAssetsWithModel passes.
            io.reactivex.Single request = assetsApi.api.addAssets(assetsApi.getAuthHeader(),
                    assetsApi.getApiKey(), "asgdlx", AppUtils.getSupportedLanguage(), spaceId, true, colorAsset).subscribeOn(Schedulers.io());
            io.reactivex.Single single = request.observeOn(AndroidSchedulers.mainThread());
            observer = new AssetResponseObserver(forwarder);
            single.subscribe(observer);
        } else {
            observer = null;
        }
        // Only a request that was actually subscribed is tracked; the unavailable branch leaves
        // observer null.
        if (observer != null) {
            disposables.add(observer);
        }
    }

    /**
     * Same flow as requestAssets, but the caller builds the asset model and the result goes
     * through an AssetListObserver wrapped around an AssetErrorCallbackForwarder.
     */
    public void requestAssetsWithModel(androidx.fragment.app.FragmentActivity activity, String spaceId, AddAssetsModel colorAsset, SpaceManager.AssetRequestListener callback) {
        AssetErrorCallbackForwarder forwarder = new AssetErrorCallbackForwarder(callback);
        AssetListObserver observer;
        if (assetUtils.isAvailable(activity, false)) {
            AssetsApiHelper assetsApi = assetUtils.assetsApi;
            io.reactivex.Single request = assetsApi.api.addAssets(assetsApi.getAuthHeader(),
                    assetsApi.getApiKey(), "asgdlx", AppUtils.getSupportedLanguage(), spaceId, true, colorAsset).subscribeOn(Schedulers.io());
            io.reactivex.Single single = request.observeOn(AndroidSchedulers.mainThread());
            observer = new AssetListObserver(forwarder);
            single.subscribe(observer);
        } else {
            observer = null;
        }
        if (observer != null) {
            disposables.add(observer);
        }
    }

    /**
     * A Maybe, so a lookup may finish with no MyIdeaColors row; the caller must handle both the
     * value and the empty completion.
     */
    public io.reactivex.Maybe<MyIdeaColors> checkColorAvailability(int idaId, String colourId, String templateCode) {
        return this.myIdeaColorsRepository.checkColorAvailability(idaId, colourId, templateCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Writes nothing: it only runs the availability check, with collectionId passed in as the
     * template code.
     */
    public io.reactivex.Maybe<MyIdeaColors> addColorToIdea(int ideaId, String colourId, String collectionId) {
        return checkColorAvailability(ideaId, colourId, collectionId);
    }

    public io.reactivex.Observable<List<Color>> getColoursObservable() {
        return colorRepository.getAllColors().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Turns the pillar number into an Observable and, for it, loads the colours of a one-element
     * set holding just collectionCode; e.g. pillar 3 yields Pair(3, coloursOfThatCollection). No
     * schedulers are set here, so the subscriber picks the threads.
     */
    public io.reactivex.Observable<Pair<Integer, List<Color>>> getColourPillarNumber(String collectionCode) {
        return colorRepository.getColourPillarNumber(collectionCode)
                .toObservable()
                .flatMap(pillars -> colorRepository.getAllColorsForCollectionIds(java.util.Collections.singleton(collectionCode)).map(colours -> new Pair<>(pillars, colours)));
    }

    /**
     * Writes 1 as the favourite value for the colour under the given brand id, on an io thread,
     * and completes on the main thread.
     */
    public io.reactivex.Completable updateFavoriteColor(String colourCode, String brandId) {
        io.reactivex.Completable colorsCompletable =
                colorRepository.updateFavoritesForColor(colourCode, brandId, 1)
                        .subscribeOn(Schedulers.io());
        return colorsCompletable.observeOn(AndroidSchedulers.mainThread());
    }

    /** Marks a colour saved to an idea as a favourite (the name the save step calls). */
    public io.reactivex.Completable saveColour(String colourCode, String collectionId) {
        // collectionId is passed on as the brand id.
        return updateFavoriteColor(colourCode, collectionId);
    }

    /** The save step's second half: the colour saved to an idea becomes a favourite. */
    public io.reactivex.Completable fetchCollectionAssets(String colourCode, String collectionId) {
        // Runs through saveColour, so the result is the same favourite update.
        return saveColour(colourCode, collectionId);
    }

    /** A colour's details by its uid. */
    public io.reactivex.Observable<com.norsazo.entity.colors.Color> getColorDetails(String colorUid) {
        // No schedulers are applied, unlike most methods here; the caller must subscribe off the
        // main thread.
        return colorRepository.getColorDetailsByColorId(colorUid);
    }

    /** A linked colour as the visualizer's colour list (SwitchingResultConsumer 5): its position, 0, and the list holding it. */
    public io.reactivex.Observable<Pair<Integer, List<Color>>> getColorByUid(String colorUid) {
        return colorRepository.getColorDetailsByColorId(colorUid).map(color -> new Pair<>(0, java.util.Collections.singletonList(color)));
    }

    /** The colour's family holding just this colour, as the visualiser's colour set for a product opened from a colour. */
    public io.reactivex.Observable<List<ProductsToColorFamily>> getColorProductsForArSet(String colorUid) {
        return colorRepository.getColorDetail(colorUid).toObservable().map(color -> {
            ProductsToColorFamily family = new ProductsToColorFamily();
            family.familyId = color.familyId;
            family.collectionId = color.collectionId;
            // A mutable ArrayList holding only this colour's uid, so the family can be grown
            // later, unlike the fixed singleton list returned around it.
            family.colours = new java.util.ArrayList<>(java.util.Collections.singletonList(color.uid));
            return java.util.Collections.singletonList(family);
        });
    }

    public void refreshNavigation() {
        // setValue must run on the main thread; a background caller would need postValue.
        navigationRefresh.setValue(true);
    }

    @Override
    protected void onCleared() {
        // clear disposes every tracked request observer but leaves the container usable, before
        // the base class finishes clearing.
        disposables.clear();
        super.onCleared();
    }
}
