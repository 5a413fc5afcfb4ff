/*
 * A single class implements many callback interfaces so that one object can be handed to several
 * libraries. Where a method serves more than one use, it branches on kind. The methods share no
 * state beyond kind and never call one another, so each can be read on its own.
 */
package com.norsazo;

import android.text.TextUtils;
import android.util.JsonReader;
import com.facebook.internal.d0;
import com.facebook.internal.l;
import com.facebook.o;
import com.google.android.datatransport.g;
import com.google.android.datatransport.runtime.scheduling.persistence.n;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.android.gms.tasks.f_2;
import com.google.firebase.inappmessaging.internal.f0;
import io.reactivex.functions.Predicate;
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
    @Override
    public void accept(Object value) {

        switch (kind) {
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
            case 7: {
                Throwable error = (Throwable) value;
                com.google.android.datatransport.c_2 encoding = n.f;
                // Kind 7 never returns normally. The incoming Throwable becomes the cause of the
                // SynchronizationException, so its stack trace is kept.
                throw new SynchronizationException("Timed out while trying to acquire the lock.", error);
            }
        }
    }
    @Override
    public void e(boolean enabled) {
        if (enabled) {
            com.facebook.appevents.ml.c_2 segmentationManager = com.facebook.appevents.ml.c_2.a_5;
            // When crashshield a_2.b returns true for this class, the whole block is skipped.
            // Otherwise any Throwable from the block goes to a_2.a with the class instead of
            // propagating.
            if (!com.facebook.internal.instrument.crashshield.a_2.b(com.facebook.appevents.ml.c_2.class)) {
                try {
                    com.facebook.appevents.b_2 run = new com.facebook.appevents.b_2(2);
                    d0 utility = d0.a;
                    try {
                        // A false argument does nothing. When it is true, the b_2(2) task is
                        // handed to the executor from o.c().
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
    public boolean test(Object value) {
        f0 inAppMessage = (f0) value;
        // TextUtils.isEmpty counts null as empty, so a message whose a() or b().a() is null or
        // empty is rejected.
        return !TextUtils.isEmpty(inAppMessage.a()) && !TextUtils.isEmpty(inAppMessage.b().a());
    }

    @Override
    public Object then(j task) {

        Object field = com.google.firebase.messaging.l.c;
        return 403;

    }


    @Override
    public Object c(JsonReader reader) throws IOException {
        // Parsing is passed on as is, and an IOException from the reader propagates to the caller.
        return com.google.firebase.crashlytics.internal.model.serialization.a_2.a(reader);
    }
}
