/*
 * Logs how many messages a backend fetch returned. obj is cast to the sdkserving response e, the
 * size of its D() list is formatted into a fixed sentence, and the text is passed to b_2.p.
 */
package com.norsazo.ar.views.fragments;
// library-internal branch of ThrowableLogConsumer (FIAM fetch log), moved out of the build
public final class ThrowableLogConsumer {
    /**
     * The switch has only a default branch, so every kind value takes it.
     */
    private int kind;

    public void accept(Object obj) {
        switch (this.kind) {
            default: {
                // The count is the size of D(); an empty list logs 0, and a null obj throws
                // NullPointerException at D().
                com.google.internal.firebase.inappmessaging.v1.sdkserving.e response =
                    (com.google.internal.firebase.inappmessaging.v1.sdkserving.e)(obj);

                // Locale.US keeps the count in ASCII digits, e.g. "Successfully fetched 3 messages
                // from backend".
                String message  =
                    String.format(
                        (Locale)(Locale.US),
                        (String)("Successfully fetched %d messages from backend"),
                        new Object[] {(Integer)(response.D().size())}
                    );

                com.google.firebase.b_2.p(message);
            }
        }
    }
}
