/*
 * Serves as one adapter for several library callback interfaces. c parses a JSON object with
 * filename and contents into a g value and requires both fields. e sets the static flag b of j and
 * calls j.a(), but only when passed true. then ignores its task and returns -1, and d ignores its
 * provider.
 */
package com.norsazo.ar.views.fragments;
// library-internal parts of MultiInterfaceAdapter (Crashlytics JSON file reader, Facebook IAP flag, Firebase messaging and inject), moved out of the build
import com.google.firebase.crashlytics.internal.model.g;
import com.google.firebase.encoders.json.d_2;
public final class MultiInterfaceAdapter implements com.facebook.internal.l.a_2,
        com.google.firebase.inject.a_2.a_3, com.google.firebase.crashlytics.internal.model.serialization.a_2.a_3,
        Continuation {
    /**
     * Reads the members of one JSON object in any order and checks for required fields only after
     * the closing brace has been consumed.
     */
    @Override
    public final Object c(JsonReader jsonReader) throws IOException {
        byte[] decoded;
        d_2 encoder = com.google.firebase.crashlytics.internal.model.serialization.a_2.a_5;
        jsonReader.beginObject();
        // Both values start as null, so the checks after the loop can tell an absent key from a
        // present one.
        String filename = null;
        byte[] contents = null;
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            // Unknown keys are skipped, so extra fields in the JSON are tolerated.
            switch (nextName) {
                case "filename":
                    // A JSON null here makes nextString throw IllegalStateException, so filename
                    // is never set to null by this call.
                    String nextString = jsonReader.nextString();
                    Objects.requireNonNull(nextString, "Null filename");
                    // A repeated key overwrites the earlier value, so the last occurrence wins.
                    filename = nextString;
                    break;
                case "contents":
                    // Flag 2 is Base64.NO_WRAP; malformed input makes decode throw
                    // IllegalArgumentException.
                    decoded = Base64.decode(jsonReader.nextString(), 2);
                    Objects.requireNonNull(decoded, "Null contents");
                    contents = decoded;
                    break;
                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
        // Collects the names of all absent fields so a single exception reports them together, for
        // example " filename contents".
        String missing = "";
        if (filename == null) {
            missing = missing + " filename";
        }
        if (contents == null) {
            missing = MessageBuilder.join(missing, " contents");
        }
        if (!missing.isEmpty()) {
            // The exception is thrown after endObject, so the reader is already past the object
            // even when parsing fails.
            throw new IllegalStateException(MessageBuilder.join("Missing required properties:", missing));
        }
        // This is reached only when both values are set, so g never receives null from this
        // method.
        return new g(filename, contents);
    }

    @Override
    public final void e(boolean z) {
        // Runs only when the flag is true; a false value does nothing.
        if (z) {
            com.facebook.appevents.iap.j manager = com.facebook.appevents.iap.j.a;
            // Skipped when the crash shield reports the class as disabled; any throwable raised
            // inside is passed to the shield instead of propagating.
            if (!com.facebook.internal.instrument.crashshield.a_2.b(com.facebook.appevents.iap.j.class)) {
                try {
                    // Flag b is set to true before j.a() runs, so that call already sees it.
                    com.facebook.appevents.iap.j.b.set(true);
                    com.facebook.appevents.iap.j.a();
                } catch (Throwable th) {
                    com.facebook.internal.instrument.crashshield.a_2.a(com.facebook.appevents.iap.j.class, th);
                }
            }
        }
    }

    @Override
    public final Object then(Task task) {
        Object lock = com.google.firebase.messaging.l.c;
        // Ignores the task and always returns -1.
        return -1;
    }

    /**
     * The provider is ignored, so this callback has no effect.
     */
    @Override
    public final void d(com.google.firebase.inject.b_2 provider) {}

}
