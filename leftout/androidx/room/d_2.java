/*
 * Bundles several callbacks behind one class whose private selector a_5 picks the branch in apply
 * and e. apply reads a single long from a cursor, joins a blob column across all rows, or
 * serializes a crash report to UTF-8 JSON bytes. c parses a record of frames, name and importance
 * from JSON. e sets a static SDK flag or submits a task to the SDK executor.
 */
package androidx.room;

import android.database.Cursor;
import android.util.JsonReader;
import java.io.IOException;
import java.nio.charset.Charset;
public final class d_2 implements androidx.arch.core.util.a_2, io.reactivex.functions.e, com.google.android.gms.maps.a_2.c_2, com.facebook.internal.l.a_2, com.google.android.datatransport.runtime.scheduling.persistence.n.a_2, com.google.firebase.crashlytics.internal.model.serialization.a_2.a_3, com.google.android.datatransport.g, io.reactivex.functions.c_2 {
    /**
     * Fixed at construction. apply and e branch on it, and c ignores it.
     */
    private final int a_5;

    public d_2(int i) {
        this.a_5 = i;
    }

    @Override // androidx.arch.core.util.a_2
    public final Object apply(Object obj) {
        switch (this.a_5) {
            case 6: {
                Cursor cursor = (Cursor) obj;
                com.google.android.datatransport.c_2 encoding = com.google.android.datatransport.runtime.scheduling.persistence.n.f;
                // An empty result set gives 0 rather than null, so callers cannot tell an empty
                // result from a stored zero.
                return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : Long.valueOf(0L);
            }
            case 7: {
                Cursor cursor = (Cursor) obj;
                com.google.android.datatransport.c_2 encoding = com.google.android.datatransport.runtime.scheduling.persistence.n.f;
                // Joins the first column of every row into one byte array
                ArrayList chunks = new ArrayList();
                int totalLength = 0;
                // The first pass collects the chunks and sums their sizes so the result is
                // allocated once; for example, rows of 3 and 5 bytes give one 8-byte array with
                // the second row starting at offset 3.
                while (cursor.moveToNext()) {
                    byte[] blob = cursor.getBlob(0);
                    chunks.add(blob);
                    totalLength += blob.length;
                }
                // Zero rows give an empty array, not null.
                byte[] bytes = new byte[totalLength];
                int offset = 0;
                // Chunks are copied in the order the cursor returned the rows, so the byte layout
                // follows that order.
                for (int i = 0; i < chunks.size(); i++) {
                    byte[] chunk = (byte[]) chunks.get(i);
                    System.arraycopy(chunk, 0, bytes, offset, chunk.length);
                    offset += chunk.length;
                }
                return bytes;
            }
            // Any value other than 6 and 7 treats the argument as a crash report and encodes it
            // with the shared JSON encoder a_5.
            default: {
                com.google.firebase.crashlytics.internal.model.f0 report = (com.google.firebase.crashlytics.internal.model.f0) obj;
                com.google.firebase.crashlytics.internal.send.a_2.b.getClass();
                return com.google.firebase.crashlytics.internal.model.serialization.a_2.a_5.a(report).getBytes(Charset.forName("UTF-8"));
            }
        }
    }

    @Override // com.google.firebase.crashlytics.internal.model.serialization.a_2.a_3
    public final Object c(JsonReader jsonReader) throws IOException {
        com.google.firebase.encoders.json.d_2 dataEncoder = com.google.firebase.crashlytics.internal.model.serialization.a_2.a_5;
        com.google.firebase.crashlytics.internal.model.r.a_2 builder = new com.google.firebase.crashlytics.internal.model.r.a_2();
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            nextName.getClass();
            switch (nextName) {
                // Frames are read one element at a time by the static parser a until the array
                // ends. An empty JSON array gives an empty list that is not null.
                case "frames": {
                    ArrayList frames = new ArrayList();
                    jsonReader.beginArray();
                    while (jsonReader.hasNext()) {
                        frames.add(com.google.firebase.crashlytics.internal.model.serialization.a_2.a(jsonReader));
                    }
                    jsonReader.endArray();
                    // The frames list is wrapped as unmodifiable, so holders of the built record
                    // cannot change it.
                    List unmodifiableList = Collections.unmodifiableList(frames);
                    if (unmodifiableList != null) {
                        builder.c = unmodifiableList;
                    } else {
                        throw new NullPointerException("Null frames");
                    }
                    break;
                }
                case "name": {
                    String nextString = jsonReader.nextString();
                    if (nextString != null) {
                        builder.a_5 = nextString;
                    } else {
                        throw new NullPointerException("Null name");
                    }
                    break;
                }
                // nextInt throws NumberFormatException when the value is not an int.
                case "importance":
                    // A missing importance key leaves the builder's default in place.
                    builder.b = jsonReader.nextInt();
                    break;
                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
        return builder.a();
    }

    @Override // com.facebook.internal.l.a_2
    public final void e(boolean z) {
        switch (this.a_5) {
            // Value 3 sets the static field o on com.facebook.o when enabled is true. Otherwise it
            // only reads o.a.
            case 3:
                if (z) {
                    com.facebook.o.o = true;
                    return;
                }
                com.facebook.o facebookSdk = com.facebook.o.a;
                return;
            default:
                // Other values queue the task only when z is true and only when the crash shield
                // check for aam.a_2 returns false.
                if (z) {
                    com.facebook.appevents.aam.a_2 aamInstance = com.facebook.appevents.aam.a_2.a;
                    if (!com.facebook.internal.instrument.crashshield.a_2.b(com.facebook.appevents.aam.a_2.class)) {
                        try {
                            try {
                                // Work runs on the SDK executor; if it cannot be submitted the
                                // exception is dropped and nothing is scheduled.
                                com.facebook.o.c().execute(new com.facebook.appevents.l(1));
                                return;
                            } catch (Exception e) {
                                com.facebook.internal.d0 utility = com.facebook.internal.d0.a;
                                com.facebook.o sdkInstance = com.facebook.o.a;
                                return;
                            }
                        } catch (Throwable throwable) {
                            // Throwables that are not Exceptions escape the inner catch and are
                            // reported to the crash shield here.
                            com.facebook.internal.instrument.crashshield.a_2.a(com.facebook.appevents.aam.a_2.class, throwable);
                        }
                    }
                }
        }
    }
}
