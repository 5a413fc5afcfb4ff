/*
 * A single callback class whose kind, fixed at construction, selects the behaviour of accept and
 * apply; the other interface methods do not read kind. Kind 0 in accept is the handler
 * MainApplication installs for RxJava errors. Other kinds forward errors to static handlers in
 * fragments and data processors, or print them. apply turns lists of colour families or
 * inspiration models into flat lists. Each case casts its Object argument to the type it expects,
 * so a mismatched kind and value throws ClassCastException.
 */
package com.norsazo;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.norsazo.ar.views.fragments.CameraFragment;
import com.norsazo.datamigrators.MarketDataProcessor;
import com.norsazo.entity.productstocolor.ProductsToColorFamily;
import com.norsazo.model.InspirationModelWithColourList;
import com.norsazo.utils.ImageCapture;
import com.norsazo.views.activities.MainActivity;
import com.norsazo.views.fragments.myideas.IdeaDetailFragment;
import com.norsazo.views.fragments.producttocolours.AllColorsForProducts;
import com.norsazo.views.fragments.shoppingcart.AddressFragment;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.libraries.places.api.net.PlacesClient;

import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.IOException;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class MultiCallback implements Consumer, Function,
        ActivityResultCallback,
        ImageCapture.CaptureCancelCallback,
        OnFailureListener {

    /**
     * Values other than 0 to 9 make accept do nothing, and in apply any value other than 0 or 1
     * falls through to the byte[] cast.
     */
    public final int kind;

    public MultiCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {

        switch (kind) {
            case 0: {
                Throwable error = (Throwable) value;
                MainApplication application = MainApplication.instance;
                // UndeliverableException only wraps the real error, so its cause is classified
                // instead; a null cause fails every instanceof check and is then skipped by the
                // null test.
                if (error instanceof UndeliverableException) {
                    error = error.getCause();
                }
                // Network and interruption errors are ignored; programming errors go to the crash handler.
                if (!(error instanceof IOException) && !(error instanceof SocketException)
                        && !(error instanceof InterruptedException)) {
                    if (!(error instanceof NullPointerException) && !(error instanceof IllegalArgumentException)) {
                        // IllegalStateException joins NullPointerException and
                        // IllegalArgumentException in going to the current thread's
                        // uncaught-exception handler, while any other error only has its message
                        // read.
                        if (error instanceof IllegalStateException) {
                            Thread.currentThread().getUncaughtExceptionHandler()
                                    .uncaughtException(Thread.currentThread(), error);
                        } else if (error != null && error.getMessage() != null) {
                            error.getMessage();
                        }
                    } else {
                        Thread.currentThread().getUncaughtExceptionHandler()
                                .uncaughtException(Thread.currentThread(), error);
                    }
                }
                return;
            }
            case 1: {
                Throwable error = (Throwable) value;
                // Kinds 1 to 5 and 9 hand the error straight to one static method each, with no
                // filtering.
                CameraFragment.captureSeedingHotspot37(error);
                return;
            }
            case 2: {
                Throwable error = (Throwable) value;
                MarketDataProcessor.processWallPaperInspirationData2(error);
                return;
            }
            case 3: {
                Throwable error = (Throwable) value;
                MarketDataProcessor.processWallPaperInspirationData3(error);
                return;
            }
            case 4: {
                Throwable error = (Throwable) value;
                MarketDataProcessor.processSeedingHotspotData4(error);
                return;
            }
            case 5: {
                Throwable error = (Throwable) value;
                MarketDataProcessor.processSeedingHotspotData5(error);
                return;
            }
            // Kinds 6, 7 and 8 behave identically and only print the stack trace.
            case 6: {
                Throwable error = (Throwable) value;
                error.printStackTrace();
                return;
            }
            case 7: {
                Throwable error = (Throwable) value;
                error.printStackTrace();
                return;
            }
            case 8: {
                Throwable error = (Throwable) value;
                error.printStackTrace();
                return;
            }
            case 9: {
                Throwable error = (Throwable) value;
                AllColorsForProducts.getProductsToColor9(error);
                return;
            }
        }

    }

    @Override
    public Object apply(Object value) {

        switch (kind) {
            case 0: {
                List<ProductsToColorFamily> families = (List<ProductsToColorFamily>) value;
                // A HashSet removes colours shared by several families, so the returned list has
                // no duplicates and no guaranteed order; an empty input list yields an empty list.
                HashSet<Object> colours = new HashSet<Object>();

                for (ProductsToColorFamily productsToColorFamily : families)
                    colours.addAll(productsToColorFamily.getColours());

                ArrayList<Object> colourList = new ArrayList<Object>(colours);
                return colourList;
            }
            case 1: {
                // Every array element must be an InspirationModelWithColourList, and the result
                // keeps input order with one trendsCollection per model, null ones included.
                Object[] models = (Object[]) value;
                ArrayList<Object> tredndsList = new ArrayList<Object>();
                for (Object inspirationModelWithColorWithColourList : models)
                    tredndsList.add(((InspirationModelWithColourList) inspirationModelWithColorWithColourList).trendsCollection);
                return tredndsList;
            }
        }

        // Every other kind returns the value unchanged after the cast, which throws
        // ClassCastException for anything but a byte array or null.
        byte[] bytes = (byte[]) value;
        return bytes;
    }

    @Override
    public void onActivityResult(Object value) {
        ActivityResult activityResult = (ActivityResult) value;
        boolean active = MainActivity.active;
        int resultCode = activityResult.getResultCode();
    }


    @Override
    public void onFailure(Exception e) {

        PlacesClient placesClient = AddressFragment.placesClient;
        e.getMessage();

    }

    @Override
    public void onCaptureCancelled() {
        int state = IdeaDetailFragment.state;
    }

}
