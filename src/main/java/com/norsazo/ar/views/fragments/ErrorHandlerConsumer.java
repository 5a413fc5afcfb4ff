/*
 * Routes an RxJava emission, almost always a Throwable, to a handler picked by the kind fixed in
 * the constructor. Kinds 1, 3 and 4 to 7 pass the error to static handlers of the camera screen
 * and the market data processor. Kind 8 publishes it on the RxBus storeDetailsError stream, and
 * kinds 0, 9 and 10 print its stack trace. Kinds 11 and above end after calling getMessage.
 */
package com.norsazo.ar.views.fragments;

import com.norsazo.datamigrators.MarketDataProcessor;
import com.norsazo.views.fragments.myideas.IdeaDetailFragment;
import com.norsazo.views.fragments.products.ProductDetailsFragment;
import com.norsazo.views.fragments.stores.utils.RxBus;

import java.util.List;

import io.reactivex.functions.Consumer;

/** Handles errors, and one result list, from camera and data-processing operations. */
public final class ErrorHandlerConsumer implements Consumer {
    // unchanging state
    public final int kind;

    public ErrorHandlerConsumer(final int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        // Every branch except kind 2 casts the value to Throwable, so any other value type throws
        // ClassCastException.
        switch (this.kind) {
            case  0:
                ((Throwable)(value)).printStackTrace();
                return;

            case  1:
                CameraFragment.onColorsLoadError(((Throwable)(value)));
                return;

            case  2:
                // Kind 2 is the one non-error branch: the value must be the loaded palette List.
                CameraFragment.onPaletteLoaded(((List)(value)));
                return;

            case  3:
                CameraFragment.onIdeaLoadError(((Throwable)(value)));
                return;

            case  4:
                MarketDataProcessor.onArticlesInsertError(((Throwable)(value)));
                return;

            case  5:
                MarketDataProcessor.onFiltersInsertError(((Throwable)(value)));
                return;

            case  6:
                MarketDataProcessor.onBrandsInsertError(((Throwable)(value)));
                return;

            case  7:
                MarketDataProcessor.onMarketInsertError(((Throwable)(value)));
                return;

            case  8: {
                Throwable error = (Throwable)(value);
                // onNext sends the error as an ordinary item, so subscribers of storeDetailsError
                // get it in onNext rather than onError, and the stream stays open for later items.
                RxBus.getInstance().storeDetailsError.onNext((Object)(error));
                return;
            }

            case  9:
                ((Throwable)(value)).printStackTrace();
                return;

            case  10:
                ((Throwable)(value)).printStackTrace();
                return;

            case  11: {
                Throwable error = (Throwable)(value);
                int currentTab = IdeaDetailFragment.DEFAULT_POSITION;
                error.getMessage();
                return;
            }

            default: {
                Throwable error = (Throwable)(value);
                String tag = ProductDetailsFragment.TAG;
                error.getMessage();
            }
        }
    }
}
