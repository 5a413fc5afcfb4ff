/*
 * Logs a Throwable's message with a prefix chosen by caseId. Case 10 logs it as an impressions
 * store read failure, and every other value logs it as a service fetch error.
 */
package com.norsazo.ar.views.fragments;
// library-internal branches of ServiceErrorConsumer (FIAM impressions and service fetch logs), moved out of the build
public final class ServiceErrorConsumer {
    private int caseId;

    public void accept(Object obj) {
        switch (this.caseId) {
            case 10:
                // A value that is not a Throwable throws ClassCastException before anything is
                // logged.
                com.google.firebase.b_2.q(MessageBuilder.start("Impressions store read fail: ")
                        .append(((Throwable) obj).getMessage()).toString());
                return;
            // Any caseId above 10 logs the message as a service fetch failure.
            default:
                Throwable th = (Throwable) obj;
                com.google.firebase.b_2.q(MessageBuilder.start("Service fetch error: ").append(th.getMessage())
                        .toString());
                return;
        }
    }
}
