/*
 * Bundles several unrelated single-method callbacks into one object. The constructor stores an int
 * code in a, and the one-argument apply and the boolean callback e switch on it to pick a branch,
 * while b, c and the two-argument apply ignore it. The one-argument apply either turns a failure
 * into a SynchronizationException, advances a cursor, or proto-encodes a report to bytes. c reads
 * a JSON object into a builder, and e either sets a flag or starts a 500 ms periodic task once.
 * Calls share no state apart from a.
 */
package androidx.room;

import android.content.Context;
import android.database.Cursor;
import android.util.JsonReader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.firebase.FirebaseCommonRegistrar;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
public final class c_2 implements androidx.arch.core.util.a_2, io.reactivex.functions.e, io.reactivex.functions.b_2, com.facebook.internal.l.a_2, com.google.android.datatransport.runtime.scheduling.persistence.n.a_2, com.google.firebase.platforminfo.f_2.a_2, com.google.firebase.crashlytics.internal.model.serialization.a_2.a_3, com.google.android.datatransport.g {
    /**
     * Branch selector fixed at construction. apply handles 7 and 8 explicitly and sends every
     * other value to the encoding branch; e handles 5 and sends every other value to the
     * scheduling branch.
     */
    public final /* synthetic */ int a;

    public /* synthetic */ c_2(int i) {
        this.a = i;
    }

    @Override // androidx.arch.core.util.a_2
    public final Object apply(Object obj) {
        switch (this.a) {
            case 7:
                Throwable cause = (Throwable) obj;
                com.google.android.datatransport.c_2 encoding = com.google.android.datatransport.runtime.scheduling.persistence.n.f;
                // This branch always throws, so it never returns a value, and the incoming
                // throwable is kept as the cause.
                throw new SynchronizationException("Timed out while trying to open db.", cause);
            case 8:
                // Returns false once the cursor has moved past its last row, so a caller can
                // repeat this until the rows run out.
                return Boolean.valueOf(((Cursor) obj).moveToNext());
            default:
                com.google.firebase.messaging.reporting.b_2 report = (com.google.firebase.messaging.reporting.b_2) obj;
                report.getClass();
                com.google.firebase.encoders.proto.h_2 encoder = com.google.firebase.messaging.t.a;
                encoder.getClass();
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                try {
                    // An IOException is swallowed here, so a failed encode returns whatever bytes
                    // were written before the failure, possibly an empty array, instead of raising
                    // an error.
                    encoder.a(report, byteArrayOutputStream);
                } catch (IOException e) {
                }
                return byteArrayOutputStream.toByteArray();
        }
    }

    @Override // com.google.firebase.platforminfo.f_2.a_2
    public final String b(Context context) {
        String packageName = context.getPackageName();
        String installerPackageName = context.getPackageManager().getInstallerPackageName(packageName);
        // When the package manager reports no installer, the result is an empty string rather than
        // null.
        return installerPackageName != null ? FirebaseCommonRegistrar.a(installerPackageName) : "";
    }

    @Override // com.google.firebase.crashlytics.internal.model.serialization.a_2.a_3
    public final Object c(JsonReader jsonReader) throws IOException {
        com.google.firebase.encoders.json.d_2 dataEncoder = com.google.firebase.crashlytics.internal.model.serialization.a_2.a_5;
        com.google.firebase.crashlytics.internal.model.d_2.a_2 builder = new com.google.firebase.crashlytics.internal.model.d_2.a_2();
        jsonReader.beginObject();
        // Keys may come in any order; unknown keys go through skipValue so the reader stays
        // aligned on the next name.
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            nextName.getClass();
            switch (nextName) {
                case "libraryName": {
                    String nextString = jsonReader.nextString();
                    if (nextString != null) {
                        builder.b = nextString;
                    } else {
                        throw new NullPointerException("Null libraryName");
                    }
                    break;
                }
                case "arch": {
                    String nextString = jsonReader.nextString();
                    if (nextString != null) {
                        // A null arch leaves the builder field unset, while a null libraryName or
                        // buildId throws NullPointerException.
                        builder.a_5 = nextString;
                    } else {
                    }
                    break;
                }
                case "buildId": {
                    String nextString = jsonReader.nextString();
                    if (nextString != null) {
                        builder.c = nextString;
                    } else {
                        throw new NullPointerException("Null buildId");
                    }
                    break;
                }
                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        // endObject must follow the loop so the reader ends up past this object; builder.a() then
        // assembles the result from the fields set above.
        jsonReader.endObject();
        return builder.a();
    }

    @Override // com.facebook.internal.l.a_2
    public final void e(boolean z) {
        switch (this.a) {
            case 5:
                if (z) {
                    com.facebook.o.n_2 = true;
                    return;
                }
                com.facebook.o facebookSdk = com.facebook.o.a;
                return;
            default:
                if (z) {
                    AtomicBoolean started = com.facebook.internal.instrument.anrreport.c_2.a;
                    Class<com.facebook.internal.instrument.anrreport.c_2> handlerClass = com.facebook.internal.instrument.anrreport.c_2.class;
                    // Starts the periodic ANR check only once, guarded by the crash shield
                    synchronized (handlerClass) {
                        if (!com.facebook.internal.instrument.crashshield.a_2.b(handlerClass)) {
                            try {
                                // getAndSet makes the start happen at most once: only the first
                                // call that sees false goes on, and later calls leave the
                                // scheduled task alone.
                                if (!com.facebook.internal.instrument.anrreport.c_2.a.getAndSet(true)) {
                                    com.facebook.o sdkInstance = com.facebook.o.a;
                                    if (com.facebook.g0.b()) {
                                        com.facebook.internal.instrument.anrreport.c_2.a();
                                    }
                                    int anrMonitorState = com.facebook.internal.instrument.anrreport.a_2.a;
                                    if (!com.facebook.internal.instrument.crashshield.a_2.b(com.facebook.internal.instrument.anrreport.a_2.class)) {
                                        try {
                                            // Runs the task at once (0 ms delay) and then every
                                            // 500 ms; a failure to schedule is passed to the
                                            // handler for this class instead of propagating.
                                            com.facebook.internal.instrument.anrreport.a_2.b.scheduleAtFixedRate(com.facebook.internal.instrument.anrreport.a_2.d, 0L, 500, TimeUnit.MILLISECONDS);
                                        } catch (Throwable th) {
                                            com.facebook.internal.instrument.crashshield.a_2.a(com.facebook.internal.instrument.anrreport.a_2.class, th);
                                        }
                                    }
                                }
                            } catch (Throwable th) {
                                com.facebook.internal.instrument.crashshield.a_2.a(handlerClass, th);
                            }
                        }
                    }
                }
                return;
        }
    }

    @Override // io.reactivex.functions.b_2
    public final Object apply(Object obj, Object obj2) {
        // Pairs the two upstream values by position: the first must be a String and the second the
        // installation object, or the casts throw ClassCastException.
        return new com.google.firebase.inappmessaging.internal.d_2((String) obj, (com.google.firebase.installations.i_2) obj2);
    }
}
