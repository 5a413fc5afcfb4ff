/*
 * Reads and writes ideas and all their child rows through myIdeaDao, and fills in colour and
 * product rows with catalogue data from market. Every read path goes through build, which turns a
 * stored MyIdeaName into a MyIdeaCustomClass holding its photos, colour details, visualisation
 * details, product details and notes; its wall-type list is always empty. Rx-returning methods run
 * their DAO work only on subscription, while methods that return plain values run on the caller's
 * thread. Deletion goes from children to parents: a visualisation's part rows first, then
 * visualisations and the other child rows, and the idea row last.
 */
package com.norsazo.persistance.repository;

import android.content.Context;

import com.norsazo.entity.brands.Products;
import com.norsazo.entity.colors.Color;
import com.norsazo.entity.myidea.MyIdeaColors;
import com.norsazo.entity.myidea.MyIdeaColourDetails;
import com.norsazo.entity.myidea.MyIdeaCustomClass;
import com.norsazo.entity.myidea.MyIdeaName;
import com.norsazo.entity.myidea.MyIdeaNote;
import com.norsazo.entity.myidea.MyIdeaPhoto;
import com.norsazo.entity.myidea.MyIdeaProduct;
import com.norsazo.entity.myidea.MyIdeaProductDetails;
import com.norsazo.entity.myidea.MyIdeaVisualization;
import com.norsazo.entity.myidea.MyIdeaVisualizationColorDetails;
import com.norsazo.entity.myidea.MyIdeaVisualizationColour;
import com.norsazo.entity.myidea.MyIdeaVisualizationDetails;
import com.norsazo.entity.myidea.MyIdeaVisualizationImage;
import com.norsazo.entity.myidea.MyIdeaVisualizationImageDetails;
import com.norsazo.entity.myidea.MyIdeaVisualizationMaskingTapeEndPoint;
import com.norsazo.entity.myidea.MyIdeaVisualizationOriginalImage;
import com.norsazo.entity.myidea.MyIdeaVisualizationSeedPoint;
import com.norsazo.entity.myidea.MyIdeaVisualizationVersion;
import com.norsazo.entity.myidea.MyIdeaVisualizationWallType;
import com.norsazo.entity.myidea.MyIdeaWallType;
import com.norsazo.model.spacemodel.Assets;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

/** The user's ideas with everything saved in them: colours, products, photos, notes and visualisations. */
public final class MyIdeaNameRepository extends BaseRepository {

    /**
     * Private, so instances come only from getInstance.
     */
    private MyIdeaNameRepository(Context context) {
        super(context);
    }

    /**
     * Passes this class and its constructor reference to BaseRepository.get, which supplies the
     * instance.
     */
    public static MyIdeaNameRepository getInstance(Context context) {
        return get(context, MyIdeaNameRepository.class, MyIdeaNameRepository::new);
    }

    /**
     * Each idea costs several queries in build (photos, colours, visualisations with their parts,
     * products, notes), so the work grows with the number of ideas and their contents.
     */
    public Observable<List<MyIdeaCustomClass>> getListOfMyIdeas(String userId) {
        return Observable.fromCallable(() -> ideas(myIdeaDao.getIdeaNames(userId)));
    }

    /**
     * ideas never returns null, so this Maybe emits a list even when the user has no ideas; that
     * list is then empty.
     */
    public Maybe<List<MyIdeaCustomClass>> getListOfMyIdeasMaybe(String userId) {
        return Maybe.fromCallable(() -> ideas(myIdeaDao.getIdeaNames(userId)));
    }

    /**
     * Same assembly as getListOfMyIdeas, but for every stored idea regardless of user.
     */
    public Observable<List<MyIdeaCustomClass>> getAllIdeas() {
        return Observable.fromCallable(() -> ideas(myIdeaDao.getAllIdeaNames()));
    }

    public Observable<MyIdeaCustomClass> getIdeaDetailsById(String ideaId) {
        // Integer.parseInt runs inside the callable, so a non-numeric id reaches the subscriber as
        // an error signal rather than being thrown here. A missing idea makes the Maybe empty, and
        // the Observable then completes with no item.
        return Maybe.fromCallable(() -> myIdeaDao.getIdeaName(Integer.parseInt(ideaId))).toObservable().flatMap(idea -> processIdeaName(this, idea));
    }

    /**
     * Each stored product comes back with its catalogue name, pack shot and colour data; see
     * productDetails.
     */
    public Observable<List<MyIdeaProductDetails>> getAllIdeaProductsByIdeaId(int ideaId) {
        return Observable.fromCallable(() -> productDetails(ideaId));
    }

    /**
     * Each saved colour comes back with its catalogue label and RGB; see colourDetails.
     */
    public Observable<List<MyIdeaColourDetails>> getAddedColorsForIdea(int ideaId) {
        return Observable.fromCallable(() -> colourDetails(ideaId));
    }

    /** The number of the user's ideas with that name (any letter case). */
    public Observable<Integer> isIdeaExists(String name, String userId) {
        // A count of 0 means the name is free for that user.
        return Observable.fromCallable(() -> myIdeaDao.countIdeas(name, userId));
    }

    public Maybe<MyIdeaName> getMaybeIdeaByName(String name) {
        // Completes empty when the DAO finds no idea with that name.
        return Maybe.fromCallable(() -> myIdeaDao.getIdeaNameByName(name));
    }

    public Maybe<MyIdeaName> getMyIdeaNameBySpaceId(String spaceId) {
        // Completes empty when no idea is linked to the space.
        return Maybe.fromCallable(() -> myIdeaDao.getIdeaNameBySpaceId(spaceId));
    }

    public Observable<MyIdeaName> getMyLoggedInIdeaBySpace(String spaceId) {
        // With no idea for the space, the Observable completes without emitting.
        return getMyIdeaNameBySpaceId(spaceId).toObservable();
    }

    /** Stores a new idea; emits it with its id. */
    public Observable<MyIdeaName> insertIdeaName(MyIdeaName idea) {
        // The same object that was passed in is filled with its id (and a timestamp if it had
        // none) and then emitted.
        return Observable.fromCallable(() -> {
            createIdea(idea);
            return idea;
        });
    }

    public long createIdea(MyIdeaName idea) {
        // A timestamp of 0 counts as unset, so a timestamp the caller already set (for example one
        // from synced data) is kept.
        if (idea.timeStamp == 0) {
            idea.timeStamp = System.currentTimeMillis();
        }
        // The long row id from the DAO is narrowed to int and written back onto the idea, so the
        // caller's object carries its new id.
        idea.ideaId = (int) myIdeaDao.insertIdeaName(idea);
        return idea.ideaId;
    }

    public int updateIdea(MyIdeaName idea) {
        return myIdeaDao.updateIdeaName(idea);
    }

    public void updateMyIdeasWithUserId(String userId) {
        myIdeaDao.updateUserId(userId);
    }

    /** Adds the colour to the idea unless it is already there. */
    public void saveColour(int ideaId, String colourUid, String collectionId, MyIdeaColors colour) {
        // Duplicates are matched on idea id and colour uid only, so the same colour from a
        // different collection is not added a second time.
        if (myIdeaDao.getIdeaColor(ideaId, colourUid) != null) {
            return;
        }
        // A colour object that is passed in is filled in and inserted as it is, so the caller sees
        // the new idea id, uid and collection on it. A null colour gets a fresh row.
        MyIdeaColors saved = colour != null ? colour : new MyIdeaColors();
        saved.myIdeaNameId = ideaId;
        saved.uid = colourUid;
        saved.collectionId = collectionId;
        // An existing timestamp, such as one carried over from a synced colour, is kept; only 0 is
        // replaced with the current time.
        if (saved.timeStamp == 0) {
            saved.timeStamp = System.currentTimeMillis();
        }
        myIdeaDao.insertIdeaColor(saved);
    }

    public void saveNote(int ideaId, String title, String note) {
        // Every call inserts a new note row, whose timestamp is always the current time.
        MyIdeaNote saved = new MyIdeaNote();
        saved.myIdeaNameId = ideaId;
        saved.noteName = title;
        saved.noteDesc = note;
        saved.timeStamp = System.currentTimeMillis();
        myIdeaDao.insertNote(saved);
    }

    public int updateNote(MyIdeaNote note) {
        return myIdeaDao.updateNote(note);
    }

    public void savePhoto(int ideaId, String photoPath) {
        MyIdeaPhoto photo = new MyIdeaPhoto();
        photo.myIdeaNameId = ideaId;
        // Both the link to the idea and the photo's own ideaId field get the same value.
        photo.ideaId = ideaId;
        photo.photoPath = photoPath;
        photo.timeStamp = System.currentTimeMillis();
        myIdeaDao.insertPhoto(photo);
    }

    public void deletePhoto(long photoId) {
        myIdeaDao.deletePhoto(photoId);
    }

    /** Deletes an idea with everything saved in it. */
    public void deleteIdea(int ideaId) {
        // Visualisations are removed through deleteVisualization so their image, version,
        // wall-type, colour and point rows go too. The other child tables follow, and the idea row
        // is removed last so nothing is left pointing at a missing idea.
        for (MyIdeaVisualization visualization : myIdeaDao.getVisualizations(ideaId)) {
            deleteVisualization(visualization.id);
        }
        myIdeaDao.deleteIdeaAllColor(ideaId);
        myIdeaDao.deleteAllProductsFromIdea(ideaId);
        myIdeaDao.deleteNotes(ideaId);
        myIdeaDao.deletePhotos(ideaId);
        myIdeaDao.deleteIdeaName(ideaId);
    }

    /** Deletes a visualisation with all its parts. */
    public void deleteVisualization(long id) {
        // Every part table is cleared by visualisation id before the visualisation row itself is
        // deleted.
        myIdeaDao.deleteVisualizationImages(id);
        myIdeaDao.deleteVisualizationOriginalImages(id);
        myIdeaDao.deleteVisualizationVersions(id);
        myIdeaDao.deleteVisualizationWallTypes(id);
        myIdeaDao.deleteVisualizationColours(id);
        myIdeaDao.deleteSeedPoints(id);
        myIdeaDao.deleteMaskingTapeEndPoints(id);
        myIdeaDao.deleteVisualization(id);
    }

    public Observable<MyIdeaColors> getMyColorByID(int id) {
        return Observable.fromCallable(() -> myIdeaDao.getIdeaColorById(id));
    }

    public Observable<MyIdeaProduct> getMyProductByID(int id, String productId) {
        // The row is looked up by both the row id and the product id.
        return Observable.fromCallable(() -> myIdeaDao.getIdeaProductById(id, productId));
    }

    public void deleteIdeaColorById(int id) {
        myIdeaDao.deleteIdeaColorById(id);
    }

    public void deleteIdeaProductById(int id) {
        myIdeaDao.deleteIdeaProductById(id);
    }

    /** Saves the product to an idea synced with a cloud space; the asset of the product there gives its asset id. */
    public Observable<Long> saveProductToIdea(int ideaId, String spaceId, List<Assets> assets, String productId, String categoryId, String colorUid, String collectionId) {
        // Only assets whose ref equals productId supply the asset id and dates; when several
        // match, the last one wins. With no match, or a null assets list, those fields stay unset.
        // productId must not be null when assets is non-null, since equals is called on it.
        return Observable.fromCallable(() -> {
            MyIdeaProduct product = newProduct(ideaId, productId, categoryId, colorUid, collectionId);
            product.spaceId = spaceId;
            if (assets != null) {
                for (Assets asset : assets) {
                    if (productId.equals(asset.getRef())) {
                        product.assetId = asset.getAssetId();
                        product.createdAssetDate = asset.getCreatedAssetDate();
                        product.modifiedAssetDate = asset.getModifiedAssetDate();
                    }
                }
            }
            // Emits the row id the DAO returns for the inserted product.
            return myIdeaDao.insertIdeaProduct(product);
        });
    }

    public Observable<Long> saveProductToIdea(int ideaId, String productId, String categoryId, String colorUid, String collectionId) {
        // Same row as the space-linked overload, but with no space id and no asset fields.
        return Observable.fromCallable(() -> myIdeaDao.insertIdeaProduct(newProduct(ideaId, productId, categoryId, colorUid, collectionId)));
    }

    /** True when the idea already holds the product in that colour. */
    public Observable<Boolean> checkDuplicateProductInIdea(int ideaId, String productId, String categoryId, String colorUid, String collectionId) {
        // Only idea id, product id and colour uid decide a duplicate; category and collection are
        // not compared. For example, the same product and colour saved under another category
        // still counts as a duplicate.
        return Observable.fromCallable(() -> myIdeaDao.getIdeaProduct(ideaId, productId, colorUid) != null);
    }

    private MyIdeaProduct newProduct(int ideaId, String productId, String categoryId, String colorUid, String collectionId) {
        MyIdeaProduct product = new MyIdeaProduct();
        // The product name is copied from the catalogue, or left null when market does not know
        // the product id.
        Products details = market.getProduct(productId);
        product.myIdeaNameId = ideaId;
        product.productId = productId;
        // ref_pid gets the same value as productId, and type is always "product".
        product.ref_pid = productId;
        product.name = details == null ? null : details.name;
        product.type = "product";
        product.productCategoryId = categoryId;
        product.colorUid = colorUid;
        product.colorCollectionId = collectionId;
        product.timeStamp = System.currentTimeMillis();
        return product;
    }

    public Single<Long> saveVisualization(MyIdeaVisualization visualization) {
        // Emits the row id the DAO returns for the inserted visualisation.
        return Single.fromCallable(() -> myIdeaDao.insertVisualization(visualization));
    }

    public Single<Long> saveVisualizationColor(MyIdeaVisualizationColour colour) {
        return Single.fromCallable(() -> myIdeaDao.insertVisualizationColour(colour));
    }

    public Single<Long> updateVisualizationColor(MyIdeaVisualizationColour colour) {
        // Runs exactly the same DAO insert call as saveVisualizationColor.
        return saveVisualizationColor(colour);
    }

    public Single<Long> saveVisualizationWallType(MyIdeaVisualizationWallType wallType) {
        return Single.fromCallable(() -> myIdeaDao.insertVisualizationWallType(wallType));
    }

    public Single<Long> saveVisualizationSeedPoints(MyIdeaVisualizationSeedPoint point) {
        return Single.fromCallable(() -> myIdeaDao.insertSeedPoint(point));
    }

    public Single<Long> saveVisualizationMaskingTapeEndPoints(MyIdeaVisualizationMaskingTapeEndPoint point) {
        return Single.fromCallable(() -> myIdeaDao.insertMaskingTapeEndPoint(point));
    }

    /**
     * Unlike the Rx-wrapped saves, this and the next two inserts run at once on the calling thread
     * and return the new row id. OriginalImageSaveTask wraps saveVisualizationOriginalImage in a
     * Callable.
     */
    public long saveVisualizationImage(MyIdeaVisualizationImage image) {
        return myIdeaDao.insertVisualizationImage(image);
    }

    public long saveVisualizationOriginalImage(MyIdeaVisualizationOriginalImage image) {
        return myIdeaDao.insertVisualizationOriginalImage(image);
    }

    public long saveVisualizationVersion(MyIdeaVisualizationVersion version) {
        return myIdeaDao.insertVisualizationVersion(version);
    }

    private List<MyIdeaCustomClass> ideas(List<MyIdeaName> names) {
        // Keeps the order in which the DAO returned the ideas, with one fully built entry per
        // idea.
        List<MyIdeaCustomClass> result = new ArrayList<>();
        for (MyIdeaName name : names) {
            result.add(build(name));
        }
        return result;
    }

    private MyIdeaCustomClass build(MyIdeaName idea) {
        // Wall types are always an empty list here; every other section is loaded fresh for this
        // idea.
        return buildCustomIdea(this, idea, myIdeaDao.getPhotos(idea.ideaId), colourDetails(idea.ideaId), visualizationDetails(idea),
                productDetails(idea.ideaId), Collections.emptyList(), myIdeaDao.getNotes(idea.ideaId));
    }

    public static Observable<MyIdeaCustomClass> processIdeaName(MyIdeaNameRepository repository, MyIdeaName idea) {
        // Static, so it can serve as a flatMap function given the repository. The build is
        // deferred until the Observable is subscribed.
        return Observable.fromCallable(() -> repository.build(idea));
    }

    public static MyIdeaCustomClass buildCustomIdea(MyIdeaNameRepository repository, MyIdeaName idea, List<MyIdeaPhoto> photos, List<MyIdeaColourDetails> colours,
            List<MyIdeaVisualizationDetails> visualizations, List<MyIdeaProductDetails> products, List<MyIdeaWallType> wallTypes, List<MyIdeaNote> notes) {
        // Each list is set on the holder as passed; nothing is filtered or sorted here.
        MyIdeaCustomClass custom = new MyIdeaCustomClass();
        custom.setMyIdeaName(idea);
        custom.setMyIdeaPhotosList(photos);
        custom.setMyIdeaColourDetailsList(colours);
        custom.setMyIdeaVisualizationDetailsList(visualizations);
        custom.setMyIdeaProductDetailsList(products);
        custom.setMyIdeaWallTypeList(wallTypes);
        custom.setMyIdeaNoteList(notes);
        return custom;
    }

    /** The ideas of a zip of per-idea results. */
    public static List<MyIdeaCustomClass> combineResults(Object[] results) {
        // Each element of a zip result array is cast, so an element of any other type throws
        // ClassCastException. Order follows the array.
        List<MyIdeaCustomClass> ideas = new ArrayList<>();
        for (Object result : results) {
            ideas.add((MyIdeaCustomClass) result);
        }
        return ideas;
    }

    public static List<MyIdeaCustomClass> o(Object[] results) {
        // Delegates to combineResults with the same array.
        return combineResults(results);
    }

    public static List<Object> t(List<?> first, List<?> second) {
        // Builds a new list holding the first list's items followed by the second's; neither input
        // list is changed.
        List<Object> all = new ArrayList<>(first);
        all.addAll(second);
        return all;
    }

    /**
     * Turns each saved colour of the idea into a details row, filling label and RGB from the
     * catalogue.
     */
    List<MyIdeaColourDetails> colourDetails(int ideaId) {
        List<MyIdeaColourDetails> result = new ArrayList<>();
        for (MyIdeaColors saved : myIdeaDao.getIdeaColors(ideaId)) {
            MyIdeaColourDetails details = new MyIdeaColourDetails();
            Color color = market.getColor(saved.uid);
            details.id = saved.myIdeaColorsId;
            details.myIdeaNameId = ideaId;
            details.colorUid = saved.uid;
            // When market does not know the uid, the label falls back to the name saved on the row
            // and the RGB is null. For example, an unknown uid with saved name "Blue" gives label
            // "Blue" and RGB null.
            details.colourPrimaryLabel = color == null ? saved.name : color.primaryLabel;
            details.colourRgb = color == null ? null : color.rgb;
            details.collectionId = saved.collectionId;
            details.assetId = saved.assetId;
            details.timeStamp = saved.timeStamp;
            result.add(details);
        }
        return result;
    }

    /**
     * Turns each stored product of the idea into a details row using catalogue data for both the
     * product and its colour.
     */
    List<MyIdeaProductDetails> productDetails(int ideaId) {
        List<MyIdeaProductDetails> result = new ArrayList<>();
        for (MyIdeaProduct saved : myIdeaDao.getIdeaProducts(ideaId)) {
            MyIdeaProductDetails details = new MyIdeaProductDetails();
            Products product = market.getProduct(saved.productId);
            // A product saved without a colour skips the colour lookup, leaving label and RGB
            // null.
            Color color = saved.colorUid == null ? null : market.getColor(saved.colorUid);
            details.id = saved.myIdeaProductDetailsId;
            details.myIdeaNameId = ideaId;
            details.productId = saved.productId;
            // The product name falls back to the name stored on the row when the catalogue lacks
            // the product, and the pack shot is then null.
            details.productName = product == null ? saved.name : product.name;
            details.packShotFilepath = product == null ? null : product.packshotFilepath;
            details.colorUid = saved.colorUid;
            details.colourPrimaryLabel = color == null ? null : color.primaryLabel;
            details.colourRgb = color == null ? null : color.rgb;
            details.collectionId = saved.colorCollectionId;
            details.assetId = saved.assetId;
            details.association_ref = saved.association_ref;
            details.timeStamp = saved.timeStamp;
            result.add(details);
        }
        return result;
    }

    /**
     * Builds one details entry per visualisation of the idea, loading its image, original image,
     * version, wall type, seed points, masking-tape points and colours by the visualisation id.
     */
    List<MyIdeaVisualizationDetails> visualizationDetails(MyIdeaName idea) {
        List<MyIdeaVisualizationDetails> result = new ArrayList<>();
        for (MyIdeaVisualization visualization : myIdeaDao.getVisualizations(idea.ideaId)) {
            long id = visualization.id;
            MyIdeaVisualizationDetails details = new MyIdeaVisualizationDetails();
            details.id = id;
            details.myIdeaVisualizationData = visualization;
            details.myIdeaName = idea;
            details.timeStamp = visualization.timeStamp;
            MyIdeaVisualizationImage image = myIdeaDao.getVisualizationImage(id);
            details.myIdeaVisualizationOriginalImageDetails = myIdeaDao.getVisualizationOriginalImage(id);
            // Image details exist only when an image row exists. Their originalImagePath comes
            // from the original-image row, or stays null when there is none.
            if (image != null) {
                MyIdeaVisualizationImageDetails imageDetails = new MyIdeaVisualizationImageDetails();
                imageDetails.id = image.id;
                imageDetails.imagePath = image.imagePath;
                imageDetails.timeStamp = image.timeStamp;
                imageDetails.originalImagePath = details.myIdeaVisualizationOriginalImageDetails == null ? null
                        : details.myIdeaVisualizationOriginalImageDetails.originalImagePath;
                details.myIdeaVisualizationImageDetails = imageDetails;
            }
            details.myIdeaVisualizationVersionDetails = myIdeaDao.getVisualizationVersion(id);
            details.myIdeaVisualizationWallType = myIdeaDao.getVisualizationWallType(id);
            details.myIdeaVisualizationSeedPointsList = myIdeaDao.getSeedPoints(id);
            details.myIdeaVisualizationMaskingTapePointsList = myIdeaDao.getMaskingTapeEndPoints(id);
            List<MyIdeaVisualizationColorDetails> colours = new ArrayList<>();
            // Each colour used in the visualisation gets catalogue data; the secondary label and
            // r, g, b are set only when market knows the uid, otherwise they keep their defaults.
            for (MyIdeaVisualizationColour used : myIdeaDao.getVisualizationColours(id)) {
                MyIdeaVisualizationColorDetails colour = new MyIdeaVisualizationColorDetails();
                Color color = market.getColor(used.colourUid);
                colour.colorUid = used.colourUid;
                colour.collectionId = used.collectionId;
                colour.colourPrimaryLabel = color == null ? null : color.primaryLabel;
                colour.colourRgb = color == null ? null : color.rgb;
                if (color != null) {
                    colour.secondaryLabel = color.secondaryLabel;
                    colour.colourR = color.r;
                    colour.colourG = color.g;
                    colour.colourB = color.b;
                }
                colours.add(colour);
            }
            details.myIdeaVisualizationColorDetailsList = colours;
            result.add(details);
        }
        return result;
    }
}
