package com.norsazo.ar.views.fragments;

import com.norsazo.utils.NetworkUtils;
import com.norsazo.views.fragments.colours.ColourOfTheYearFragment;
import com.google.android.gms.tasks.g;

/**
 * One object serves both as a dialog confirm callback, keyed by caseId, and as a success listener;
 * the two roles read its fields differently.
 */
public final class MultiActionCallback implements NetworkUtils.DialogCallback, g {
    public final int caseId;
    public final Object target;
    /**
     * For the success listener this holds the in-app message, and the second field holds the
     * dismiss type.
     */
    public final Object first;
    public final Object second;

    public MultiActionCallback(int i, Object obj, Object obj2, Object obj3) {
        this.caseId = i;
        this.target = obj;
        this.first = obj2;
        this.second = obj3;
    }

    @Override
    public final void a(Object obj) {
        com.google.firebase.inappmessaging.internal.g0 metricsLogger =
                (com.google.firebase.inappmessaging.internal.g0) this.target;
        com.google.firebase.inappmessaging.model.h_2 message = (com.google.firebase.inappmessaging.model.h_2) this.first;
        com.google.firebase.inappmessaging.o.a_2 dismissType = (com.google.firebase.inappmessaging.o.a_2) this.second;
        String id = (String) obj;
        // Builds a dismiss event for the message and id, attaches the proto mapped from the
        // dismiss type, and hands the serialized bytes to the engagement logger.
        com.google.firebase.inappmessaging.internal.g0.b_2 engagementLogger = metricsLogger.a_5;
        com.google.firebase.inappmessaging.h_2 dismissProto =
                (com.google.firebase.inappmessaging.h_2) com.google.firebase.inappmessaging.internal.g0.i.get(dismissType);
        com.google.protobuf.u.a_2 builder = metricsLogger.a(message, id);
        // Called before the proto is set on builder.b.
        builder.m();
        com.google.firebase.inappmessaging.a_2.C((com.google.firebase.inappmessaging.a_2) builder.b, dismissProto);
        byte[] bytes = ((com.google.firebase.inappmessaging.a_2) builder.j()).f();
        ((IndexedActionConsumer) engagementLogger).h(bytes);
    }

    @Override
    public final void onConfirm() {
        switch (this.caseId) {
            case 0:
                ArFragment.onDialogConfirmed((ArFragment) this.target, (String) this.first, (String) this.second);
                return;
            default: {
                ColourOfTheYearFragment fragment = (ColourOfTheYearFragment) this.target;
                String key = (String) this.first;
                // onHandled runs only when the helper reports that it handled the key.
                if (fragment.helper.handle(fragment.requireActivity(), key)) {
                    fragment.onHandled();
                }
                return;
            }
        }
    }
}
