/*
 * Routes an RxJava error to a handler chosen by the kind fixed in the constructor. Kinds 0 to 3 go
 * to static handlers of the AR and camera screens, and kinds 4 to 8 go to the market data
 * processor's insert-error handlers. Kind 9 is published on the RxBus storesError stream, kinds 10
 * and 11 print the stack trace, and kind 12 reads the message. The switch has no default, so any
 * other kind returns without touching the value.
 */
package com.norsazo.ar.views.fragments;

import com.norsazo.datamigrators.MarketDataProcessor;
import com.norsazo.views.fragments.products.ProductFilterFragment;
import com.norsazo.views.fragments.stores.utils.RxBus;

import java.util.Locale;

import io.reactivex.functions.Consumer;

/** Handles errors from fragments and data processing; the default variant logs fetched in-app messages. */
public final class ThrowableLogConsumer implements Consumer {
    // unchanging state
    public final int kind;

    public ThrowableLogConsumer(final int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        // Each listed kind casts the value to Throwable, and any other value type throws
        // ClassCastException.
        switch (this.kind) {
            case  0:
                ArFragment.onIdeaSaveError(((Throwable)(value)));
                return;

            case  1:
                ArFragment.onColorsLoadError(((Throwable)(value)));
                return;

            case  2:
                CameraFragment.onCaptureError(((Throwable)(value)));
                return;

            case  3:
                CameraFragment.onImageSaveError(((Throwable)(value)));
                return;

            case  4:
                MarketDataProcessor.onPalettesInsertError(((Throwable)(value)));
                return;

            case  5:
                MarketDataProcessor.onSkusInsertError(((Throwable)(value)));
                return;

            case  6:
                MarketDataProcessor.onTranslationsInsertError(((Throwable)(value)));
                return;

            case  7:
                MarketDataProcessor.onFamiliesInsertError(((Throwable)(value)));
                return;

            case  8:
                MarketDataProcessor.onInspirationsInsertError(((Throwable)(value)));
                return;

            case  9: {
                Throwable error = (Throwable)(value);
                // The error is delivered on storesError as a normal item, so listeners handle it
                // in onNext and the stream is not terminated.
                RxBus.getInstance().storesError.onNext((Object)(error));
                return;
            }

            case  10:
                ((Throwable)(value)).printStackTrace();
                return;

            case  11:
                ((Throwable)(value)).printStackTrace();
                return;

            case  12: {
                Throwable error = (Throwable)(value);
                boolean isFilterApplied = ProductFilterFragment.filtersApplied;
                error.getMessage();
                return;
            }

        }
    }
}
