/*
 * Acts as a tasks-library callback that expects the metrics logger in first and the message in
 * second before a is called. The logger builds the event from both the message and the received
 * string, the builder is tagged with the impression type, and the built event's f() goes to the
 * handler held in a_5.
 */
package com.norsazo.persistance.repository.productstocolor;
// library-internal part of ProductsToColorFamilyFunction (FIAM MetricsLoggerClient impression logger), moved out of the build
import com.norsazo.ar.views.fragments.LineItemClickHandler;
import com.google.android.gms.tasks.g;
import com.google.firebase.inappmessaging.i_2;
import com.google.firebase.inappmessaging.internal.g0;
import com.google.firebase.inappmessaging.model.h_2;
import com.google.protobuf.u;
import io.reactivex.m;
public final class ProductsToColorFamilyFunction implements g {
    /**
     * Logs an impression event for the message, with str giving the extra identifier.
     */
    @Override
    public final void a(Object obj) {
        g0 metricsLogger = (g0) this.first;
        h_2 message = (h_2) this.second;
        String str = (String) obj;
        g0.b_2 engagementLogger = metricsLogger.a_5;
        i_2 eventType = i_2.IMPRESSION_EVENT_TYPE;
        u.a_2 builder = metricsLogger.a(message, str);
        // m() comes before B(...) changes builder.b, the same order every builder edit in these
        // files follows.
        builder.m();
        com.google.firebase.inappmessaging.a_2.B((com.google.firebase.inappmessaging.a_2) builder.b, eventType);
        ((LineItemClickHandler) engagementLogger).h(((com.google.firebase.inappmessaging.a_2) builder.j()).f());
    }

}
