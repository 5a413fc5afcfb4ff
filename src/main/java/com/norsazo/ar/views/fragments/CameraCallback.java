package com.norsazo.ar.views.fragments;

import com.norsazo.utils.NetworkUtils;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * The meaning of the three fields depends on which callback runs. onSuccess reads them as in-app
 * messaging objects, and onConfirm reads them as a CameraFragment and two Strings.
 */
public final class CameraCallback implements NetworkUtils.DialogCallback, OnSuccessListener {
    public final Object first;
    public final Object second;
    public final Object third;

    public CameraCallback(Object obj, Object obj2, Object obj3) {
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final void onSuccess(Object obj) {
        com.google.firebase.inappmessaging.internal.g0 client = (com.google.firebase.inappmessaging.internal.g0) this.first;
        com.google.firebase.inappmessaging.model.h_2 message = (com.google.firebase.inappmessaging.model.h_2) this.second;
        com.google.firebase.inappmessaging.o.b_2 eventType = (com.google.firebase.inappmessaging.o.b_2) this.third;
        String id = (String) obj;
        com.google.firebase.inappmessaging.internal.g0.b_2 logger = client.a_5;
        // The map lookup gives null for an event type it does not contain, and that null is passed
        // on to D.
        com.google.firebase.inappmessaging.z event = (com.google.firebase.inappmessaging.z) com.google.firebase.inappmessaging.internal.g0.h.get(eventType);
        com.google.protobuf.u.a_2 builder = client.a(message, id);
        // Build, then convert to bytes, then hand to the logger; the record is complete before the
        // logger receives it.
        builder.m();
        com.google.firebase.inappmessaging.a_2.D((com.google.firebase.inappmessaging.a_2) builder.b, event);
        byte[] bytes = ((com.google.firebase.inappmessaging.a_2) builder.j()).f();
        ((LineItemClickHandler) logger).h(bytes);
    }

    @Override
    public final void onConfirm() {
        // This throws ClassCastException if the instance was built with in-app messaging objects
        // instead of the fragment and strings.
        CameraFragment.forwardLoginAlert((CameraFragment) this.first, (String) this.second, (String) this.third);
    }
}
