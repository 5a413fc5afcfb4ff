/*
 * Passes each received object to the target it was built with; the switch has only a default
 * branch, so index does not change what accept does.
 */
package com.norsazo.ar.views.fragments;
// library-internal branch of ViewModelResultConsumer (FIAM campaign cache client), moved out of the build
import io.reactivex.i_2;
public final class ViewModelResultConsumer {
    public final Object target;
    public final int index;

    public ViewModelResultConsumer(Object target, int index) {
        this.target = target;
        this.index = index;
    }

    public final void accept(Object obj) {
        switch (index) {
            default:
                com.google.firebase.inappmessaging.internal.y cacheClient = (com.google.firebase.inappmessaging.internal.y) this.target;
                com.google.internal.firebase.inappmessaging.v1.sdkserving.b_2 response = (com.google.internal.firebase.inappmessaging.v1.sdkserving.b_2) obj;
                com.google.internal.firebase.inappmessaging.v1.sdkserving.b_2 cached = com.google.firebase.inappmessaging.internal.y.c;
                // Assignment overwrites field b, so after several calls only the value built from
                // the latest response remains.
                cacheClient.b = i_2.d(response);
                return;
        }
    }
}
