package com.norsazo.ar.views.fragments;
// library-internal branch of ErrorHandlingConsumer (FIAM foreground rate-limit log), moved out of the build
public final class ErrorHandlingConsumer {
    public final void accept(Object obj) {
        switch (caseId) {
            default:
                // Any caseId above 12 expects a Boolean.
                com.google.firebase.b_2.p("App foreground rate limited ? : " + (Boolean) obj);
                return;
        }
    }
}
