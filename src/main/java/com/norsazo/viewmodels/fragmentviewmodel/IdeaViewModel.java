/*
 * Handles the user's "ideas" for the UI: local idea rows, their colours and products, favourite
 * colours, and creating or updating a matching remote "space". Local reads and writes go through
 * MyIdeaNameRepository, ColorRepository and RoomTypeRepository. Remote calls go through
 * SpaceManager's DataFactory with its session id and key. Local calls return cold RxJava streams
 * that run on the io scheduler and deliver on the main thread. Lists of ideas are scoped to the
 * "user_id" stored in "norsazo_preferences". Many public methods are other names that forward to
 * one implementation, such as saveIdea, updateIdea, createSpace and checkIdeaExists.
 */
package com.norsazo.viewmodels.fragmentviewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.norsazo.datamigrators.CollectionHolder;
import com.norsazo.entity.myidea.MyIdeaColors;
import com.norsazo.entity.myidea.MyIdeaName;
import com.norsazo.model.spacemodel.AddAssetsModel;
import com.norsazo.model.spacemodel.Assets;
import com.norsazo.model.spacemodel.Association;
import com.norsazo.model.spacemodel.CreateSpaceModel;
import com.norsazo.model.spacemodel.Spaces;
import com.norsazo.persistance.SharedPreferenceManager;
import com.norsazo.persistance.repository.ColorRepository;
import com.norsazo.persistance.repository.MyIdeaNameRepository;
import com.norsazo.persistance.repository.RoomTypeRepository;
import com.norsazo.utils.DataFactory;
import com.norsazo.utils.DeleteIdeaAssetObserver;
import com.norsazo.utils.SpaceManager;
import com.norsazo.utils.SpaceResponseObserver;
import com.norsazo.utils.AppUtils;

import java.util.ArrayList;

public final class IdeaViewModel extends AndroidViewModel {
    public final ColorRepository colorRepository;

    /**
     * Fetched once with getInstance and reused for every idea query and write here.
     */
    public final MyIdeaNameRepository ideaRepository;
    /** The same repository under the name the screens use. */
    public final MyIdeaNameRepository myIdeaNameRepository;
    public final SharedPreferenceManager preferences;
    public final RoomTypeRepository roomTypeRepository;
    public final SpaceManager spaceManager;

    public interface IdeaViewModelCallback {
    }

    public IdeaViewModel(@NonNull Application application) {
        super(application);
        this.colorRepository = ColorRepository.getInstance(getApplication());
        this.roomTypeRepository = RoomTypeRepository.getInstance(application);
        this.ideaRepository = MyIdeaNameRepository.getInstance(getApplication());
        this.myIdeaNameRepository = ideaRepository;
        this.spaceManager = SpaceManager.getInstance(application);
        this.preferences = new SharedPreferenceManager(application, "norsazo_preferences", 0);
    }

    public final io.reactivex.Observable saveIdea(MyIdeaName myIdeaName) {
        // RepositoryTask runs on an io thread when the Observable is subscribed, and its result
        // goes to CollectionHolder with the same idea. Nothing is saved until someone subscribes.
        return io.reactivex.Observable.fromCallable(new RepositoryTask(0, this, myIdeaName)).flatMap(new CollectionHolder(1, this, myIdeaName)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /** The names the idea sheets use for creating an idea (in the cloud space when signed in) and saving it. */
    public final SpaceResponseObserver createIdea(androidx.fragment.app.FragmentActivity sVar, String str, String str2, SpaceManager.SpaceCallback spaceCallback) {
        return createSpace(sVar, str, str2, spaceCallback);
    }

    public final io.reactivex.Observable insertIdeaName(MyIdeaName myIdeaName) {
        return saveIdea(myIdeaName);
    }

    public final io.reactivex.Observable insertIdea(MyIdeaName myIdeaName) {
        return saveIdea(myIdeaName);
    }

    public final SpaceResponseObserver createSpace(androidx.fragment.app.FragmentActivity sVar, String str, String str2, SpaceManager.SpaceCallback spaceCallback) {
        SpaceManager spaceManager = this.spaceManager;
        SpaceResponseCallbackForwarder spaceResponseCallbackForwarder = new SpaceResponseCallbackForwarder(spaceCallback);
        // When SpaceManager reports the space service as unavailable for this activity, no request
        // is made, null is returned and the callback is never called, so callers must handle a
        // null result.
        if (!spaceManager.isAvailable(sVar, false)) {
            return null;
        }
        DataFactory dataFactory = spaceManager.dataFactory;
        CreateSpaceModel createSpaceModel = new CreateSpaceModel();
        AddAssetsModel addAssetsModel = new AddAssetsModel();
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        Spaces spaces = new Spaces();
        spaces.setName(str);
        spaces.setDescription(str2);
        // The request always holds exactly one space, of type "job", with the given name and
        // description.
        spaces.setType("job");
        if (!AppUtils.isNullOrEmpty((String) null) && !AppUtils.isNullOrEmpty((String) null)) {
            Association association = new Association();
            association.setType(null);
            association.setRef(null);
            if (!AppUtils.isNullOrEmpty((String) null)) {
                association.setName(null);
            }
            arrayList.add(association);
        }
        if (!AppUtils.isNullOrEmpty((String) null) && !AppUtils.isNullOrEmpty((String) null)) {
            Assets assets = new Assets();
            assets.setType(null);
            if (!AppUtils.isNullOrEmpty((String) null)) {
                assets.setName(null);
            }
            assets.setRef(null);
            arrayList2.add(assets);
            if (!arrayList.isEmpty()) {
                assets.setAssociations(arrayList);
            }
            spaces.setAssetsList(arrayList2);
        }
        ArrayList arrayList3 = new ArrayList();
        arrayList3.add(spaces);
        createSpaceModel.setSpaces(arrayList3);
        // The session id and key are read from the DataFactory at the moment of the call; the
        // fixed site code and current language are sent along with the model.
        io.reactivex.Single single = dataFactory.api.createSpace(dataFactory.getSessionId(), dataFactory.getSessionKey(), "asgdlx", AppUtils.getSupportedLanguage(), true, createSpaceModel).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        SpaceResponseObserver spaceResponseObserver = new SpaceResponseObserver(spaceResponseCallbackForwarder);
        single.subscribe(spaceResponseObserver);
        // The observer is returned so the caller can dispose of it while the request is still
        // pending.
        return spaceResponseObserver;
    }

    public final io.reactivex.Observable getMyIdeas() {
        // A missing "user_id" preference is passed through as null.
        return this.ideaRepository.getListOfMyIdeas(this.preferences.getString("user_id", null)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /** The user's ideas' names, for the pick-an-idea sheets (their rows are MyIdeaName). */
    public final io.reactivex.Observable<java.util.List> getIdeas() {
        return loadIdeas();
    }

    /** The ideas' names (the colour detail's pick-an-idea sheet lists MyIdeaName rows). */
    public final io.reactivex.Observable<java.util.List> loadIdeas() {
        // Each row must be a MyIdeaCustomClass; its MyIdeaName is taken in the same order. An
        // empty list maps to an empty list.
        return getMyIdeas().map(list -> {
            java.util.List<com.norsazo.entity.myidea.MyIdeaName> names = new java.util.ArrayList<>();
            for (Object idea : (java.util.List) list) names.add(((com.norsazo.entity.myidea.MyIdeaCustomClass) idea).getMyIdeaName());
            return names;
        });
    }

    /** The products of one idea (reloaded after one is deleted). */
    public final io.reactivex.Observable loadIdeas(int ideaId) {
        // Same name as loadIdeas() with an int argument, but it returns one idea's products, not
        // names.
        return getIdeaProducts(ideaId);
    }

    /** Saves a colour to an idea (see updateIdea). */
    public final io.reactivex.Observable addColourToIdea(int ideaId, String colourCode, String templateCode, MyIdeaColors colour) {
        return updateIdea(ideaId, colourCode, templateCode, colour);
    }

    public final io.reactivex.Observable addIdeaColour(int ideaId, String colourCode, String templateCode, MyIdeaColors colour) {
        return updateIdea(ideaId, colourCode, templateCode, colour);
    }

    public final io.reactivex.Maybe getMyIdeasMaybe() {
        // The Maybe form of getMyIdeas, filtered by the same stored user id.
        return this.ideaRepository.getListOfMyIdeasMaybe(this.preferences.getString("user_id", null)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    public final io.reactivex.Observable getIdeaProducts(int i) {
        return this.ideaRepository.getAllIdeaProductsByIdeaId(i).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    public final io.reactivex.Observable<com.norsazo.entity.myidea.MyIdeaCustomClass> getIdeaDetails(String str) {
        return this.ideaRepository.getIdeaDetailsById(str).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    public final io.reactivex.Observable checkIdeaExists(String str) {
        // take(1) ends the stream after the first result from MultiPurposeAdapter, so subscribers
        // get one answer and completion even if the repository stream would keep emitting.
        return this.ideaRepository.isIdeaExists(str, this.preferences.getString("user_id", null)).flatMap(new MultiPurposeAdapter(0)).take((long) 1).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    public final DeleteIdeaAssetObserver updateSpace(androidx.fragment.app.FragmentActivity sVar, String str, String str2, SpaceManager.SpaceUpdateCallback spaceUpdateCallback) {
        SpaceManager spaceManager = this.spaceManager;
        SpaceCallbackForwarder spaceCallbackForwarder = new SpaceCallbackForwarder(spaceUpdateCallback);
        // Same rule as createSpace: if the service is unavailable, null is returned and the update
        // callback is not called.
        if (!spaceManager.isAvailable(sVar, false)) {
            return null;
        }
        DataFactory dataFactory = spaceManager.dataFactory;
        // The two strings are passed to the API in the order given, after session, site code and
        // language.
        io.reactivex.Single single = dataFactory.api.updateSpace(dataFactory.getSessionId(), dataFactory.getSessionKey(), "asgdlx", AppUtils.getSupportedLanguage(), str, str2).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        DeleteIdeaAssetObserver deleteIdeaAssetObserver = new DeleteIdeaAssetObserver(spaceCallbackForwarder);
        single.subscribe(deleteIdeaAssetObserver);
        return deleteIdeaAssetObserver;
    }

    public final io.reactivex.Observable updateIdea(int i, String str, String str2, MyIdeaColors myIdeaColors) {
        // SaveColourTask receives the idea id, both codes and the colour, and runs on an io thread
        // only once subscribed.
        return io.reactivex.Observable.fromCallable(new SaveColourTask(this, i, str, str2, myIdeaColors)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    public final io.reactivex.Observable updateFavourites() {
        return this.colorRepository.updateFavouriteColors().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /** The onboarding room's idea: whether its name is taken already. */
    public final io.reactivex.Observable selectRoomType(String roomName) {
        return checkIdeaExists(roomName);
    }

    public final io.reactivex.Observable saveIdeaColors(int ideaId, String colourCode, String templateCode, MyIdeaColors colour) {
        return updateIdea(ideaId, colourCode, templateCode, colour);
    }

    /** After a colour leaves an idea, the favourite marks are set again from the ideas' colours. */
    public final io.reactivex.Observable refreshIdeas() {
        return updateFavourites();
    }

    public final io.reactivex.Single<Long> saveVisualizationColor(com.norsazo.entity.myidea.MyIdeaVisualizationColour colour) {
        // No schedulers are applied here, unlike most calls in this class, so the thread it runs
        // on is left to the repository's Single and the caller.
        return ideaRepository.saveVisualizationColor(colour);
    }

    /** Emits whether the wall type row was written. */
    public final io.reactivex.Observable<Boolean> saveVisualizationWallType(com.norsazo.entity.myidea.MyIdeaVisualizationWallType wallType) {
        // The row id is turned into a flag: for example, id 7 gives true and -1 gives false. As
        // with saveVisualizationColor, no schedulers are applied.
        return ideaRepository.saveVisualizationWallType(wallType).map(id -> id >= 0).toObservable();
    }

    /** The details of the idea (project) with this id. */
    public final io.reactivex.Observable getProjectDetails(String ideaId) {
        return getIdeaDetails(ideaId);
    }
}
