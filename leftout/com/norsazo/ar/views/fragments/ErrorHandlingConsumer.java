/*
 * Logs whether the app foreground was rate limited, reading obj as a Boolean. A null obj is
 * printed as "null".
 */
package com.norsazo.ar.views.fragments;
// library-internal branch of ErrorHandlingConsumer (FIAM foreground rate limit log), moved out of the build
public final class ErrorHandlingConsumer {
    public void accept(Object obj) {
        switch (this.caseId) {
            default:
                // Any caseId above 12 expects a Boolean.
                com.google.firebase.b_2.p("App foreground rate limited ? : " + (Boolean) obj);
                return;
        }
    }
}
