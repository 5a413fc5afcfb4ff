/*
 * One callback class for three library interfaces. Its behavior in apply depends on a kind fixed
 * at construction. apply reads a Long from a cursor for kind 3 and returns B() of a response for
 * any other kind. e enables the eventdeactivation flag and calls its a() when passed true, and c
 * passes JSON parsing on to a static reader call.
 */
package com.norsazo.ar.views.fragments;
// library-internal parts of MultiPurposeCallback (Facebook event deactivation, datatransport cursor read, Crashlytics JSON, FIAM sdkserving), moved out of the build
import android.database.Cursor;
import android.util.JsonReader;
import java.io.IOException;
public final class MultiPurposeCallback implements com.facebook.internal.l.a_2, com.google.android.datatransport.runtime.scheduling.persistence.n.a_2, com.google.firebase.crashlytics.internal.model.serialization.a_2.a_3 {
    /**
     * Set once in the constructor and read only by apply, so e and c behave the same for every
     * kind.
     */
    private final int kind;

    public MultiPurposeCallback(int kind) {
        this.kind = kind;
    }

    public Object apply(Object value) {
        switch (this.kind) {
            case  3: {
                // A value that is not a Cursor throws ClassCastException. Because moveToNext
                // advances the cursor, each call uses up one row.
                Cursor cursor = (Cursor)(value);
                com.google.android.datatransport.c_2 ignored =
                    com.google.android.datatransport.runtime.scheduling.persistence.n.f;
                // Reads only the first column of the next row; returns null when no row remains,
                // so callers must accept null.
                return (!cursor.moveToNext()) ? null : Long.valueOf(cursor.getLong(0));
            }

            // Every kind other than 3 lands here, so the value must then be a b_2 response or the
            // cast throws.
            default: {
                com.google.internal.firebase.inappmessaging.v1.sdkserving.b_2 response =
                    (com.google.internal.firebase.inappmessaging.v1.sdkserving.b_2)(value);
                return response.B();
            }
        }
    }

    @Override
    public void e(boolean enabled) {
        // Does nothing when disabled; the flag is set before the manager's a() runs, so that call
        // sees it as already enabled.
        if (enabled) {
            com.facebook.appevents.eventdeactivation.a_2 manager =
                com.facebook.appevents.eventdeactivation.a_2.a;

            boolean aFalse =
                com.facebook.internal.instrument.crashshield.a_2.b(
                    com.facebook.appevents.eventdeactivation.a_2.class
                );

            // Skipped entirely when the crash shield reports the class; a failure inside is handed
            // to the shield instead of propagating.
            if (!aFalse) {
                try {
                    com.facebook.appevents.eventdeactivation.a_2.b = true;
                    com.facebook.appevents.eventdeactivation.a_2.a.a();
                } catch (Throwable error) {
                    com.facebook.internal.instrument.crashshield.a_2.a(
                        com.facebook.appevents.eventdeactivation.a_2.class, error
                    );
                }
            }
        }
    }

    @Override
    public Object c(JsonReader reader) throws IOException {
        // Any exception from the reader, including IOException, propagates to the caller
        // unchanged.
        return com.google.firebase.crashlytics.internal.model.serialization.a_2.a(reader);
    }

}
