package com.norsazo.views.fragments.products;

import app.tasks.dispatch.AnalyticsEvents;

import com.norsazo.ar.views.fragments.ErrorHandlingConsumer;
import com.norsazo.model.spacemodel.AssetResponse;
import com.norsazo.utils.ConsumerDispatcher2;
import com.norsazo.utils.SpaceManager;
import com.norsazo.utils.AppUtils;
import com.norsazo.viewmodels.fragmentviewmodel.IdeaViewModel;

import retrofit2.HttpException;

/**
 * Listener for idea-space assets; stores the response on the fragment and, for a known space with
 * assets, loads the saved idea.
 */
public final class AssetResponseCallback implements SpaceManager.AssetListener {
    public final ProductDetailsFragment fragment;
    public final String ideaSpaceId;

    public AssetResponseCallback(ProductDetailsFragment productDetailsFragment, String str) {
        this.fragment = productDetailsFragment;
        this.ideaSpaceId = str;
    }

    @Override
    public final void onAssetLoaded(AssetResponse assetResponse) {
        // Stored before the checks, so a null or empty response still replaces the earlier one.
        fragment.assetResponse = assetResponse;
        AnalyticsEvents.logEvent("new_idea_asset_product_api_success");
        if (!AppUtils.isNullOrEmpty(ideaSpaceId) && assetResponse != null && !assetResponse.getAssetsList().isEmpty()) {
            IdeaViewModel ideaViewModel = fragment.ideaViewModel;
            // Queried on a background scheduler, delivered on the Android main thread.
            io.reactivex.internal.operators.observable.y ideaObservable = ideaViewModel.myIdeaNameRepository.getMyLoggedInIdeaBySpace(ideaSpaceId)
                    .l(io.reactivex.schedulers.a_2.c).h(io.reactivex.android.schedulers.a_2.a());
            ConsumerDispatcher2 ideaConsumer = new ConsumerDispatcher2(this, 13);
            io.reactivex.internal.functions.a_2.g defaultConsumer = io.reactivex.internal.functions.a_2.d;
            io.reactivex.internal.functions.a_2.f_2 defaultAction = io.reactivex.internal.functions.a_2.c;
            io.reactivex.internal.operators.observable.h_2 withNext = new io.reactivex.internal.operators.observable.h_2<>(ideaObservable,
                    ideaConsumer, defaultConsumer, defaultAction);
            ErrorHandlingConsumer errorConsumer = new ErrorHandlingConsumer(10);
            io.reactivex.disposables.Disposable saveIdeaDisposable = new io.reactivex.internal.operators.observable.h_2<>(withNext,
                    defaultConsumer, errorConsumer, defaultAction).j();
            // Kept in the fragment's composite disposable so it can be cleared with the fragment.
            fragment.compositeDisposable.b(saveIdeaDisposable);
        }
    }

    @Override
    public final void onError(Throwable th) {
        // Only HTTP errors are logged, with their code; other failures are dropped silently.
        if (th instanceof HttpException) {
            HttpException httpException = (HttpException) th;
            AnalyticsEvents.logError(httpException.a, "new_idea_asset_product_api_error", httpException.getMessage());
        }
    }
}
