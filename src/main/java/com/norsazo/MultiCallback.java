package com.norsazo;

import android.text.TextUtils;
import android.util.JsonReader;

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
import com.facebook.internal.d0;
import com.facebook.internal.l;
import com.facebook.o;
import com.google.android.datatransport.g;
import com.google.android.datatransport.runtime.scheduling.persistence.n;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.android.gms.tasks.f_2;
import com.google.android.gms.tasks.j;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.firebase.inappmessaging.internal.f0;

import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.io.IOException;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class MultiCallback implements Consumer, Function,
        ActivityResultCallback,
        ImageCapture.CaptureCancelCallback,
        f_2,
        l.a_2,
        n.a_2,
        com.google.firebase.crashlytics.internal.model.serialization.a_2.a_3,
        Predicate,
        g,
        com.google.android.gms.tasks.c_2,
        okhttp3.b_2 {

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
                if (error instanceof UndeliverableException) {
                    error = error.getCause();
                }
                // Network and interruption errors are ignored; programming errors go to the crash handler.
                if (!(error instanceof IOException) && !(error instanceof SocketException)
                        && !(error instanceof InterruptedException)) {
                    if (!(error instanceof NullPointerException) && !(error instanceof IllegalArgumentException)) {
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
            default: {
                com.google.internal.firebase.inappmessaging.v1.sdkserving.e response =
                        (com.google.internal.firebase.inappmessaging.v1.sdkserving.e) value;
                com.google.firebase.b_2.o("Fetched from cache");
            }

        }

    }

    @Override
    public Object apply(Object value) {

        switch (kind) {
            case 0: {
                List<ProductsToColorFamily> families = (List<ProductsToColorFamily>) value;
                HashSet<Object> colours = new HashSet<Object>();

                for (ProductsToColorFamily productsToColorFamily : families)
                    colours.addAll(productsToColorFamily.getColours());

                ArrayList<Object> colourList = new ArrayList<Object>(colours);
                return colourList;
            }
            case 1: {
                Object[] models = (Object[]) value;
                ArrayList<Object> tredndsList = new ArrayList<Object>();
                for (Object inspirationModelWithColorWithColourList : models)
                    tredndsList.add(((InspirationModelWithColourList) inspirationModelWithColorWithColourList).trendsCollection);
                return tredndsList;
            }
            case 7: {
                Throwable error = (Throwable) value;
                com.google.android.datatransport.c_2 encoding = n.f;
                throw new SynchronizationException("Timed out while trying to acquire the lock.", error);
            }
        }

        byte[] bytes = (byte[]) value;
        return bytes;
    }

    @Override
    public void onActivityResult(Object value) {
        androidx.activity.result.a_2 activityResult = (androidx.activity.result.a_2) value;
        boolean active = MainActivity.active;
        int resultCode = activityResult.a_5;
    }


    @Override
    public void e(boolean enabled) {
        if (enabled) {
            com.facebook.appevents.ml.c_2 segmentationManager = com.facebook.appevents.ml.c_2.a_5;
            if (!com.facebook.internal.instrument.crashshield.a_2.b(com.facebook.appevents.ml.c_2.class)) {
                try {
                    com.facebook.appevents.b_2 run = new com.facebook.appevents.b_2(2);
                    d0 utility = d0.a;
                    try {
                        o.c().execute(run);
                    } catch (Exception e) {
                        // a rejected task is ignored
                    }
                } catch (Throwable e) {
                    com.facebook.internal.instrument.crashshield.a_2.a(com.facebook.appevents.ml.c_2.class, e);
                }
            }
        }
    }

    @Override
    public void h(Exception e) {

        PlacesClient placesClient = AddressFragment.placesClient;
        e.getMessage();

    }

    @Override
    public boolean test(Object value) {
        f0 inAppMessage = (f0) value;
        return !TextUtils.isEmpty(inAppMessage.a()) && !TextUtils.isEmpty(inAppMessage.b().a());
    }

    @Override
    public Object then(j task) {

        Object field = com.google.firebase.messaging.l.c;
        return 403;

    }


    @Override
    public Object c(JsonReader reader) throws IOException {
        return com.google.firebase.crashlytics.internal.model.serialization.a_2.a(reader);
    }


    @Override
    public void onCaptureCancelled() {
        int state = IdeaDetailFragment.state;
    }

}
