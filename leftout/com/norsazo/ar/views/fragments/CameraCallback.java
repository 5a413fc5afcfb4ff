/*
 * Turns a success result into logged bytes. The three stored values are cast to the client, the
 * message and an event type, and the result is taken as a String id. The client builds a proto
 * builder from the message and id. The event found for the event type is combined with that
 * builder, and the built message's bytes go to the client's logger.
 */
package com.norsazo.ar.views.fragments;
// library-internal branch of CameraCallback (Firebase in-app messaging impression logger), moved out of the build
public final class CameraCallback {
    @Override
    public final void onSuccess(Object obj) {
        com.google.firebase.inappmessaging.internal.g0 client = (com.google.firebase.inappmessaging.internal.g0) this.first;
        com.google.firebase.inappmessaging.model.h_2 message = (com.google.firebase.inappmessaging.model.h_2) this.second;
        com.google.firebase.inappmessaging.o.b_2 eventType = (com.google.firebase.inappmessaging.o.b_2) this.third;
        // obj must be a String or null; any other type throws ClassCastException.
        String id = (String) obj;
        // The logger is later cast to LineItemClickHandler, so a logger of any other type makes
        // the last step throw.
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

}
