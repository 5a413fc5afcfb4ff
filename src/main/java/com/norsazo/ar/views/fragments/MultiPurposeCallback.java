/*
 * One class that serves three callback roles. As an RxJava Consumer, accept routes each error to a
 * handler chosen by kind. As a Function, apply reorders a colour list column by column. As an
 * ImageCapture listener, onCaptureFinished reports that a capture has ended. The kind, fixed at
 * construction, steers accept and apply but not onCaptureFinished.
 */
package com.norsazo.ar.views.fragments;

import android.util.Log;

import com.norsazo.datamigrators.MarketDataProcessor;
import com.norsazo.entity.colors.Color;
import com.norsazo.utils.ImageCapture;
import com.norsazo.views.fragments.HomeContentFragment;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

/**
 * Generic callback methods, called by clients with specialized context, after the given operation
 * has completed.
 */
public final class MultiPurposeCallback
    implements
        Consumer,
        ImageCapture.CaptureListener,
        Function
{
    // unchanging state
    public final int kind;

    // no default constructor

    // -- non-default constructors ---------------------------------------------------------------

    public MultiPurposeCallback(final int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        // Kind 0 reports to the AR screen, kinds 1 to 5 report database insert failures to the
        // market data processor, and kinds 6 and 8 print the stack trace.
        switch (this.kind) {
            case  0:
                ArFragment.onIdeaLoadError(((Throwable)(value)));
                return;

            case  1:
                MarketDataProcessor.onColorsInsertError(((Throwable)(value)));
                return;

            case  2:
                MarketDataProcessor.onCollectionsInsertError(((Throwable)(value)));
                return;

            case  3:
                MarketDataProcessor.onProductsInsertError(((Throwable)(value)));
                return;

            case  4:
                MarketDataProcessor.onCategoriesInsertError(((Throwable)(value)));
                return;

            case  5:
                MarketDataProcessor.onStoresInsertError(((Throwable)(value)));
                return;

            case  6:
                ((Throwable)(value)).printStackTrace();
                return;

            case  7: {
                Throwable error = (Throwable)(value);
                int selectedPosition = HomeContentFragment.selectedPosition;
                error.getMessage();
                return;
            }

            case  8:
                ((Throwable)(value)).printStackTrace();
                return;

            default: {
                Throwable error = (Throwable)(value);
                // This branch writes a fixed message at error level to the Android log; the
                // throwable's own text is not part of it.
                Log.e("FIAM.Headless", "Rate limiter client write failure");
            }
        }
    }

    @Override
    public Object apply(Object value) {
        // Only kind 1 maps app data; the library kinds are left out of the build.
        switch (this.kind) {
            case  1: {
                List colors = (List)(value);

                // reorders the colours column by column: every third item, starting at 0, 1 and 2
                ArrayList result = new ArrayList();
                // A null list gives an empty result rather than throwing, and the result is always
                // a new ArrayList.
                if (colors != null) {
                    ArrayList secondColumn = new ArrayList();
                    ArrayList thirdColumn = new ArrayList();

                    for (int i = 0; (i < colors.size()); i++) {
                        Color color = (Color)(colors.get(i));

                        // For example, seven colours c0 to c6 split into columns [c0,c3,c6],
                        // [c1,c4] and [c2,c5], and the result is c0,c3,c6,c1,c4,c2,c5.
                        int column = (i % 3);
                        if (column != 0) {
                            if (column != 1) {
                                if (column == 2) {
                                    thirdColumn.add(color);
                                }
                            } else {
                                secondColumn.add(color);
                            }
                        } else {
                            result.add(color);
                        }
                    }

                    // Appending the second and third columns after the first keeps each column in
                    // its original order and the total size unchanged.
                    result.addAll(secondColumn);
                    result.addAll(thirdColumn);
                }

                return result;
            }

            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public void onCaptureFinished() {
        // The kind is ignored here: every instance reports capture completion to the same static
        // handler.
        ColorPickerARFragment.onImageCaptureFinished();
    }
}
