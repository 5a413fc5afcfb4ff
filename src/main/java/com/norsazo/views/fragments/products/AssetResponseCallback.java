/*
 * Receives the asset lookup for the product detail fragment. A loaded response is stored on the
 * fragment and a success event is logged. When ideaSpaceId is non-empty and the asset list has
 * entries, it requests the logged-in idea for that space on the io scheduler, delivers results on
 * the main thread to ConsumerDispatcher2(this, 13), and keeps the subscription in the fragment's
 * compositeDisposable. Errors are logged with their status code only when they are HTTP errors.
 */
package com.norsazo.views.fragments.products;

import app.tasks.dispatch.AnalyticsEvents;

import com.norsazo.ar.views.fragments.ErrorHandlingConsumer;
import com.norsazo.model.spacemodel.AssetResponse;
import com.norsazo.utils.ConsumerDispatcher2;
import com.norsazo.utils.SpaceManager;
import com.norsazo.utils.AppUtils;
import com.norsazo.viewmodels.fragmentviewmodel.IdeaViewModel;

import retrofit2.HttpException;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

public final class AssetResponseCallback implements SpaceManager.AssetListener {
    public final ProductDetailsFragment fragment;
    public final String ideaSpaceId;

    public AssetResponseCallback(ProductDetailsFragment productDetailsFragment, String str) {
        this.fragment = productDetailsFragment;
        this.ideaSpaceId = str;
    }

    @Override
    public final void onAssetLoaded(AssetResponse assetResponse) {
        // Stored before any check, so a null response also replaces the fragment's previous one.
        fragment.assetResponse = assetResponse;
        AnalyticsEvents.logEvent("new_idea_asset_product_api_success");
        // The null check comes before getAssetsList, so a null response skips the idea lookup
        // instead of throwing.
        if (!AppUtils.isNullOrEmpty(ideaSpaceId) && assetResponse != null && !assetResponse.getAssetsList().isEmpty()) {
            IdeaViewModel ideaViewModel = fragment.ideaViewModel;
            Observable ideaObservable = ideaViewModel.myIdeaNameRepository.getMyLoggedInIdeaBySpace(ideaSpaceId)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            ConsumerDispatcher2 ideaConsumer = new ConsumerDispatcher2(this, 13);
            Consumer<Object> defaultConsumer = Functions.emptyConsumer();
            Action defaultAction = Functions.EMPTY_ACTION;
            Observable withNext = ideaObservable
                .doOnNext(ideaConsumer)
                .doOnError(defaultConsumer)
                .doOnComplete(defaultAction);
            // Stream errors pass through ErrorHandlingConsumer(10) and then reach the empty error
            // consumer given to subscribe, so RxJava does not raise
            // OnErrorNotImplementedException.
            ErrorHandlingConsumer errorConsumer = new ErrorHandlingConsumer(10);
            io.reactivex.disposables.Disposable saveIdeaDisposable = withNext
                .doOnNext(defaultConsumer)
                .doOnError(errorConsumer)
                .doOnComplete(defaultAction).subscribe(defaultConsumer, defaultConsumer);
            // Kept with the fragment's other subscriptions rather than left unreferenced.
            fragment.compositeDisposable.add(saveIdeaDisposable);
        }
    }

    @Override
    public final void onError(Throwable th) {
        // Any non-HTTP error is ignored without logging.
        if (th instanceof HttpException) {
            HttpException httpException = (HttpException) th;
            AnalyticsEvents.logError(httpException.code(), "new_idea_asset_product_api_error", httpException.getMessage());
        }
    }
}
