/*
 * Receives a String id through its a callback and combines it with state fixed at construction. In
 * the main path, target, first and second must hold the metrics client, the message and the
 * dismiss type, or the casts throw. The default branch of the same switch reads target and first
 * differently, as a ColourOfTheYearFragment and a String key.
 */
package com.norsazo.ar.views.fragments;
// library-internal part of MultiActionCallback (FIAM dismiss-event logger), moved out of the build
import com.google.android.gms.tasks.g;
public final class MultiActionCallback implements g {
    @Override
    public final void a(Object obj) {
        com.google.firebase.inappmessaging.internal.g0 metricsLogger =
                (com.google.firebase.inappmessaging.internal.g0) this.target;
        com.google.firebase.inappmessaging.model.h_2 message = (com.google.firebase.inappmessaging.model.h_2) this.first;
        com.google.firebase.inappmessaging.o.a_2 dismissType = (com.google.firebase.inappmessaging.o.a_2) this.second;
        // obj must be a String or null; any other type throws ClassCastException.
        String id = (String) obj;
        // Builds a dismiss event for the message and id, attaches the proto mapped from the
        // dismiss type, and hands the serialized bytes to the engagement logger.
        com.google.firebase.inappmessaging.internal.g0.b_2 engagementLogger = metricsLogger.a_5;
        // A dismiss type missing from the static map i yields null, and that null is passed on
        // unchanged.
        com.google.firebase.inappmessaging.h_2 dismissProto =
                (com.google.firebase.inappmessaging.h_2) com.google.firebase.inappmessaging.internal.g0.i.get(dismissType);
        com.google.protobuf.u.a_2 builder = metricsLogger.a(message, id);
        // Called before the proto is set on builder.b.
        builder.m();
        com.google.firebase.inappmessaging.a_2.C((com.google.firebase.inappmessaging.a_2) builder.b, dismissProto);
        // The logger taken from a_5 must be an IndexedActionConsumer, or the cast on the next line
        // throws after the bytes are already built.
        byte[] bytes = ((com.google.firebase.inappmessaging.a_2) builder.j()).f();
        ((IndexedActionConsumer) engagementLogger).h(bytes);
    }

}
// default branch (a key handled by a helper of the Colour of the Year screen): no file holds that helper or onHandled,
// and nothing creates this callback
            default: {
                ColourOfTheYearFragment fragment = (ColourOfTheYearFragment) this.target;
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // so this branch must run while an activity is present.
                String key = (String) this.first;
                // onHandled runs only when the helper reports that it handled the key.
                if (fragment.helper.handle(fragment.requireActivity(), key)) {
                    fragment.onHandled();
                }
                return;
            }
