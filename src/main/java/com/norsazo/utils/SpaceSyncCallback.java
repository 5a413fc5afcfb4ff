/*
 * Writes a server space list into local ideas and reports each stage to a wrapped callback.
 * onSuccess fills the shared spaces list and calls onSpacesReceived, which creates any missing
 * idea and saves each space's colour assets. Once every space is counted, onColorsSynced saves the
 * product assets the same way; onProductsSynced and onSyncFinished follow, and a reload of the
 * ideas ends in onIdeasLoaded. Each pass keeps its own one-slot counter, which the loop and the
 * asynchronous save results decrement together. With silent set, progress is left alone and no
 * reload runs, so the chain stops at onSyncFinished.
 */
package com.norsazo.utils;

import android.app.Activity;

import com.norsazo.entity.brands.Products;
import com.norsazo.entity.colors.Color;
import com.norsazo.entity.myidea.MyIdeaCustomClass;
import com.norsazo.entity.myidea.MyIdeaName;
import com.norsazo.entity.myidea.MyIdeaProduct;
import com.norsazo.model.spacemodel.Association;
import com.norsazo.model.spacemodel.Spaces;
import com.norsazo.persistance.repository.RepositoryCallable;

import io.reactivex.internal.functions.Functions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SpaceSyncCallback implements SpaceSyncManager.SyncCallback, SpaceManager.SpaceCallback {
    public final SpaceSyncManager.SyncCallback callback;
    public final io.reactivex.disposables.CompositeDisposable disposables;
    public final SpaceSyncManager syncManager;
    /**
     * When true, progress is never dismissed here and onSyncFinished skips the idea reload, so
     * this class does not reach onIdeasLoaded.
     */
    public final boolean silent;
    /**
     * Filled by onSuccess and read by both passes. Its size sets the start of each pass's
     * countdown.
     */
    public final List<Spaces> spaces;

    public SpaceSyncCallback(Activity activity, SpaceSyncManager.SyncCallback syncCallback, SpaceSyncManager spaceSyncManager, io.reactivex.disposables.CompositeDisposable compositeDisposable, List<Spaces> list, boolean silent) {
        this.syncManager = spaceSyncManager;
        this.silent = silent;
        this.callback = syncCallback;
        this.disposables = compositeDisposable;
        this.spaces = list;
    }

    /** Syncs the spaces of a getAllSpaces response, once it arrives, with progress shown (MyIdeasFragment). */
    public SpaceSyncCallback(SpaceManager manager, Activity activity, SpaceSyncManager.SyncCallback syncCallback, io.reactivex.disposables.CompositeDisposable compositeDisposable) {
        // The manager must be a SpaceSyncManager, or the cast throws. The list starts empty and
        // silent is false, so progress is dismissed and ideas are reloaded.
        this(activity, syncCallback, (SpaceSyncManager) manager, compositeDisposable, new ArrayList<>(), false);
    }

    /** The server's spaces: their colours, then their products, are saved to the matching ideas. */
    @Override
    public final void onSuccess(com.norsazo.model.spacemodel.SpaceResponse response) {
        // A null spaces list leaves the list empty, and both passes then finish at once without
        // saving anything.
        if (response.getSpacesList() != null) this.spaces.addAll(response.getSpacesList());
        onSpacesReceived();
    }

    @Override
    public final void onError(Throwable error) {
        onFailure();
    }

    @Override
    public final void onColorsSynced() {
        // The wrapped callback hears that colours are done before the product pass starts.
        this.callback.onColorsSynced();
        // Counts down from size minus one, so the space that sees zero is the last one and
        // triggers completion. Example: 3 spaces start at 2; the third finished space sees 0. An
        // empty list completes at once.
        final int[] remainingColorIdeas = {spaces.size() - 1};
        if (spaces.isEmpty()) {
            onProductsSynced();
            return;
        }

        Iterator<Spaces> it = spaces.iterator();
        while (true) {
            if (it.hasNext()) {
                Spaces spaces = it.next();
                // Every branch below counts this space down exactly once. That happens right away
                // for a space with no assets, no idea or no product records, or later when its
                // save emits. A branch that skipped or repeated the countdown would leave the pass
                // unfinished or end it early.
                if (spaces.getAssetsList() == null || spaces.getAssetsList().isEmpty()) {
                    int i = remainingColorIdeas[0];
                    if (i == 0) {
                        onProductsSynced();
                    }
                    remainingColorIdeas[0] = i - 1;
                } else {
                    ArrayList arrayList = new ArrayList();
                    // blockingGet makes this loop wait on the calling thread for the io-thread
                    // lookup, so the idea id is known before the product records are built.
                    MyIdeaName myIdeaName = (MyIdeaName) syncManager.myIdeaRepository.getMyIdeaNameBySpaceId(spaces.space_id).subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingGet();
                    if (myIdeaName == null) {
                        int i2 = remainingColorIdeas[0];
                        if (i2 == 0) {
                            onProductsSynced();
                        }
                        remainingColorIdeas[0] = i2 - 1;
                    } else {
                        for (int i3 = 0; i3 < spaces.getAssetsList().size(); i3++) {
                            // Only assets typed "product", in any case, are handled here; colour
                            // assets were saved by the earlier pass.
                            if (spaces.getAssetsList().get(i3).getType().equalsIgnoreCase("product")) {
                                // When the lookup gives no product, the asset is skipped. A space
                                // whose refs are all unknown ends with an empty list and counts
                                // down below.
                                Products productDetailsFromProductId = (Products) syncManager.productRepository.getProductDetailsFromProductId(spaces.getAssetsList().get(i3).getRef()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingGet();
                                if (productDetailsFromProductId != null) {
                                    List<Association> associations = spaces.getAssetsList().get(i3).getAssociations();
                                    MyIdeaProduct createMyIdeaProduct = MyIdeaFactory.createMyIdeaProduct(myIdeaName.getIdeaId(), productDetailsFromProductId.getName(), spaces.getAssetsList().get(i3).getRef(), "product", spaces.getSpace_id(), spaces.getAssetsList().get(i3).getAssetId(), spaces.getAssetsList().get(i3).getRef(), productDetailsFromProductId.getCategoryId(), spaces.getAssetsList().get(i3).getCreatedAssetDate(), spaces.getAssetsList().get(i3).getModifiedAssetDate(), androidx.coordinatorlayout.a_2.h(spaces.getAssetsList().get(i3).getCreatedAssetDate()));
                                    // Only the first association is used: its ref finds the
                                    // colour, and its ref, id and type are copied to the record.
                                    // When that colour is not found locally, the product is saved
                                    // without colour data.
                                    if (!AppUtils.isCollectionEmpty(spaces.getAssetsList().get(i3).getAssociations())) {
                                        Color color = syncManager.getColorByRef(spaces.getAssetsList().get(i3).getAssociations().get(0).getRef());
                                        if (color != null) {
                                            createMyIdeaProduct.setColorCollectionId(color.getCollectionId());
                                            createMyIdeaProduct.setColorUid(spaces.getAssetsList().get(i3).getAssociations().get(0).getRef());
                                            createMyIdeaProduct.setAssociation_ref(associations.get(0).getRef());
                                            createMyIdeaProduct.setAssociation_id(associations.get(0).getAssociationId());
                                            createMyIdeaProduct.setAssociation_type(associations.get(0).getType());
                                        }
                                    }
                                    arrayList.add(createMyIdeaProduct);
                                }
                            }
                        }
                        if (!arrayList.isEmpty()) {
                            // The save runs on an io thread and reports on the main thread. Since
                            // fromCallable emits once, the doOnNext countdown runs once for this
                            // space.
                            io.reactivex.Observable observable = io.reactivex.Observable.fromCallable(new SaveOrUpdateCallable(0, syncManager, arrayList)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
                            // A failed save goes to onSyncError through ErrorCallbackConsumer and
                            // does not count down, so the pass does not reach onProductsSynced.
                            // The empty error consumer in subscribe keeps the error from reaching
                            // RxJava's global error handler.
                            disposables.add(observable.doOnNext(countDown(remainingColorIdeas, this::onProductsSynced)).doOnError(new ErrorCallbackConsumer(this, 2)).subscribe(Functions.emptyConsumer(), Functions.emptyConsumer()));
                        } else {
                            int i4 = remainingColorIdeas[0];
                            if (i4 == 0) {
                                onProductsSynced();
                            }
                            remainingColorIdeas[0] = i4 - 1;
                        }
                    }
                }
            } else {
                return;
            }
        }
    }

    @Override
    public final void onFailure() {
        // In silent mode the progress display is left untouched; the failure is still forwarded.
        if (!this.silent) {
            this.syncManager.dismissProgress();
        }
        this.callback.onFailure();
    }

    @Override
    public final void onProductsSynced() {
        // Products are the last pass, so their end is also the end of the whole sync.
        this.callback.onProductsSynced();
        onSyncFinished();
    }

    @Override
    public final void onSyncFinished() {
        this.callback.onSyncFinished();
        if (!this.silent) {
            // The reload result comes back through onIdeasLoaded, which closes the progress. The
            // reload is kept in the composite, so disposing the composite cancels the request.
            this.disposables.add(this.syncManager.loadIdeas(new SpaceSyncManager.IdeasCallback() {
                @Override
                public final void onFailure() {
                    SpaceSyncCallback.this.callback.onFailure();
                }

                @Override
                public final void onLoaded(List<MyIdeaCustomClass> list) {
                    SpaceSyncCallback.this.onIdeasLoaded(list);
                }
            }));
        }
    }

    @Override
    public final void onSpacesReceived() {
        // The wrapped callback hears first. An empty list skips straight to the product pass.
        this.callback.onSpacesReceived();
        final int[] remainingColorIdeas = {this.spaces.size() - 1};
        if (this.spaces.isEmpty()) {
            onColorsSynced();
            return;
        }

        Iterator<Spaces> it = this.spaces.iterator();
        while (true) {
            if (it.hasNext()) {
                Spaces spaces = it.next();
                // A space made elsewhere (another device) becomes an idea here before its assets are saved to it.
                if (syncManager.myIdeaDao.getIdeaNameBySpaceId(spaces.space_id) == null) {
                    syncManager.myIdeaRepository.createIdea(syncManager.dataFactory.createMyIdeaName(0, spaces.getName(), spaces.getDescription(), spaces.getType(), spaces.space_id, spaces.getCreatedSpaceDate(), spaces.getModifiedSpaceDate()));
                }
                // As in the product pass, each space counts down once: here, when no idea or no
                // colour record is found, or when its save emits.
                if (spaces.getAssetsList() == null || spaces.getAssetsList().isEmpty()) {
                    int i = remainingColorIdeas[0];
                    if (i == 0) {
                        onColorsSynced();
                    }
                    remainingColorIdeas[0] = i - 1;
                } else {
                    ArrayList arrayList = new ArrayList();
                    // The idea is read again through the repository rather than the dao. A null
                    // result counts the space down without saving any colours.
                    MyIdeaName myIdeaName = (MyIdeaName) syncManager.myIdeaRepository.getMyIdeaNameBySpaceId(spaces.space_id).subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingGet();
                    if (myIdeaName == null) {
                        int i2 = remainingColorIdeas[0];
                        if (i2 == 0) {
                            onColorsSynced();
                        }
                        remainingColorIdeas[0] = i2 - 1;
                    } else {
                        for (int i3 = 0; i3 < spaces.getAssetsList().size(); i3++) {
                            if (spaces.getAssetsList().get(i3).getType().equalsIgnoreCase("color")) {
                                // A colour asset whose ref has no local colour is skipped and gets
                                // no record.
                                Color color = syncManager.getColorByRef(spaces.getAssetsList().get(i3).getRef());
                                if (color != null) {
                                    // Each found colour is also marked favourite (1) by its uid
                                    // and collection.
                                    io.reactivex.Completable favoriteUpdate = syncManager.colorRepository.updateFavoritesForColor(color.getUid(), color.getCollectionId(), 1).subscribeOn(io.reactivex.schedulers.Schedulers.io());
                                    // Wait until the favourite flag is stored before the idea is saved
                                    io.reactivex.internal.observers.BlockingMultiObserver observer = new io.reactivex.internal.observers.BlockingMultiObserver<>();
                                    favoriteUpdate.subscribe(observer);
                                    // Waits unless already done; on interrupt the upstream is cancelled and saving continues.
                                    observer.blockingGetError();
                                    // The colour record holds the space's idea id, the asset ref
                                    // and ids, the colour's collection and primary label, and the
                                    // asset's dates.
                                    arrayList.add(MyIdeaFactory.createMyIdeaColors(myIdeaName.getIdeaId(), spaces.getAssetsList().get(i3).getRef(), "color", spaces.getSpace_id(), spaces.getAssetsList().get(i3).getAssetId(), spaces.getAssetsList().get(i3).getRef(), color.getCollectionId(), spaces.getAssetsList().get(i3).getCreatedAssetDate(), spaces.getAssetsList().get(i3).getModifiedAssetDate(), color.getPrimaryLabel(), androidx.coordinatorlayout.a_2.h(spaces.getAssetsList().get(i3).getCreatedAssetDate())));
                                }
                            }
                        }
                        if (!arrayList.isEmpty()) {
                            // Saved through RepositoryCallable with code 1, on an io thread, with
                            // the result on the main thread. A failure reaches onSyncError through
                            // ErrorCallbackConsumer with id 0 and leaves the space uncounted.
                            io.reactivex.Observable observable = io.reactivex.Observable.fromCallable(new RepositoryCallable(1, syncManager, arrayList)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
                            disposables.add(observable.doOnNext(countDown(remainingColorIdeas, this::onColorsSynced)).doOnError(new ErrorCallbackConsumer(this, 0)).subscribe(Functions.emptyConsumer(), Functions.emptyConsumer()));
                        } else {
                            int i4 = remainingColorIdeas[0];
                            if (i4 == 0) {
                                onColorsSynced();
                            }
                            remainingColorIdeas[0] = i4 - 1;
                        }
                    }
                }
            } else {
                return;
            }
        }
    }

    /** Counts a saved space down; the space that reads zero is the last one and starts the next step. */
    private static io.reactivex.functions.Consumer<Object> countDown(final int[] remaining, final Runnable next) {
        // The emitted value is ignored. The consumer shares the array with the pass loop, so the
        // loop and the save results decrement one counter.
        return saved -> {
            if (remaining[0] == 0) {
                next.run();
            }
            remaining[0]--;
        };
    }

    @Override
    public final void onSyncError() {
        // Progress is left alone in silent mode; the error is forwarded either way.
        if (!this.silent) {
            this.syncManager.dismissProgress();
        }
        this.callback.onSyncError();
    }

    @Override
    public final void onIdeasLoaded(List<MyIdeaCustomClass> list) {
        // Ends the non-silent chain: the progress closes, then the caller gets the reloaded ideas.
        if (!this.silent) {
            this.syncManager.dismissProgress();
        }
        this.callback.onIdeasLoaded(list);
    }
}
