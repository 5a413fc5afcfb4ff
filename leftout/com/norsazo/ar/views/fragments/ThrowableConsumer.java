package com.norsazo.ar.views.fragments;
// library-internal branch of ThrowableConsumer (FIAM cache write log), moved out of the build
import app.tasks.text.MessageBuilder;
public final class ThrowableConsumer {
    public final int caseId;

    public ThrowableConsumer(int i) {
        this.caseId = i;
    }

    public void accept(Object obj) {
        switch (this.caseId) {
            // Any caseId above 12 lands here and logs the error message as a cache write failure.
            default: {
                Throwable error = (Throwable) obj;
                com.google.firebase.b_2.q(MessageBuilder.start("Cache write error: ").append(error.getMessage())
                        .toString());
                return;
            }
        }
    }
}
