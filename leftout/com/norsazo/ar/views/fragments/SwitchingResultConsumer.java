/*
 * Reacts to a result according to a caseId and target fixed at construction. Case 13 takes the
 * target as the y client and overwrites its field b with the shared f_2.a instance, ignoring the
 * result. Every other case takes the target as a v1 b_2 content and logs whether it was already
 * impressed, reading the result as a Boolean.
 */
package com.norsazo.ar.views.fragments;
// library-internal branches of SwitchingResultConsumer (FIAM impression storage and campaign log), moved out of the build
import common.values.ValueMatch;
import io.reactivex.Maybe;
public final class SwitchingResultConsumer {
    /**
     * caseId and target are final, so one instance always takes the same branch.
     */
    private final int caseId;
    private final Object target;

    public SwitchingResultConsumer(int caseId, Object target) {
        this.caseId = caseId;
        this.target = target;
    }

    public void accept(Object result) {
        switch (this.caseId) {
            case 13: {
                com.google.firebase.inappmessaging.internal.y storageClient =
                        (com.google.firebase.inappmessaging.internal.y) this.target;
                com.google.internal.firebase.inappmessaging.v1.sdkserving.b_2 defaultValue =
                        com.google.firebase.inappmessaging.internal.y.c;
                // Replaces the cached value with an empty Maybe.
                storageClient.b = (Maybe<com.google.internal.firebase.inappmessaging.v1.sdkserving.b_2>) (Maybe)
                        io.reactivex.internal.operators.maybe.f_2.a;
                return;
            }
            default: {
                com.google.internal.firebase.inappmessaging.v1.b_2 content =
                        (com.google.internal.firebase.inappmessaging.v1.b_2) this.target;
                // A null result is allowed, and String.format prints it as "null".
                Boolean impressed = (Boolean) result;
                // Logs only for content type 1 or 2; any other type is ignored.
                if (ValueMatch.matches(content.E(), 1)) {
                    // For type 1 the text uses content.H().C(), and for type 2 it uses
                    // content.C().C(). For example, type 1 with C() returning "X" and a true
                    // result logs "Already impressed campaign X ? : true".
                    com.google.firebase.b_2.p(String.format("Already impressed campaign %s ? : %s",
                            content.H().C(), impressed));
                } else if (ValueMatch.matches(content.E(), 2)) {
                    com.google.firebase.b_2.p(String.format("Already impressed experiment %s ? : %s",
                            content.C().C(), impressed));
                }
                return;
            }
        }
    }
}
