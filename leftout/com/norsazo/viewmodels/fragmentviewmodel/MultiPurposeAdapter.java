/*
 * Bundles single-method callbacks from Firebase, Google datatransport, the Facebook SDK and OkHttp
 * into one class, so one instance can be handed to any of those interfaces. Only apply reads the
 * type field; the other methods work from their arguments and static state alone. apply's type 4
 * checks a cursor for rows, and its default case filters in-app messages into a Maybe.
 */
package com.norsazo.viewmodels.fragmentviewmodel;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.util.JsonReader;

import app.core.shared.common.mapping.types.TypeMapper;
import com.google.firebase.components.ComponentRegistrar;
import java.io.IOException;
public final class MultiPurposeAdapter implements Function, com.facebook.internal.l.a_2,
        com.google.android.datatransport.j, com.google.android.datatransport.runtime.scheduling.persistence.n.a_2,
        com.google.firebase.platforminfo.f_2.a_2, com.google.firebase.components.f_2,
        com.google.firebase.crashlytics.internal.model.serialization.a_2.a_3, okhttp3.m {
    @Override
    public final List a(ComponentRegistrar componentRegistrar) {
        // Returns the registrar's list directly, with no filtering or wrapping here.
        return componentRegistrar.getComponents();
    }

    /**
     * Returns the target SDK level as text, or an empty string when the context has no
     * ApplicationInfo.
     */
    @Override
    public final String b(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        return applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
    }

    @Override
    public final Object c(JsonReader jsonReader) throws IOException {
        // Parsing is left entirely to the static b, and any IOException it throws passes straight
        // to the caller.
        return com.google.firebase.crashlytics.internal.model.serialization.a_2.b(jsonReader);
    }

    /**
     * Exceptions passed here are ignored on purpose.
     */
    @Override
    public final void d(Exception exception) {
    }

    /**
     * Runs only when enabled and com.facebook.g0.b() are both true. It then registers one handler
     * each for the CrashReport, ErrorReport and AnrReport features.
     */
    @Override
    public final void e(boolean enabled) {
        com.facebook.o facebookInstance = com.facebook.o.a;
        // && means g0.b() is not called at all when enabled is false.
        if (enabled && com.facebook.g0.b()) {
            com.facebook.internal.l featureManager = com.facebook.internal.l.a;
            com.facebook.internal.l.b_2 feature = com.facebook.internal.l.b_2.CrashReport;
            // feature is reassigned before each registration, so every m pairs its handler with
            // the feature set just before it, in the order CrashReport, ErrorReport, AnrReport.
            androidx.room.i_2 crashReportHandler = new androidx.room.i_2(5);
            com.facebook.internal.n.c(new com.facebook.internal.m(crashReportHandler, feature));
            feature = com.facebook.internal.l.b_2.ErrorReport;
            androidx.room.b_2 errorReportHandler = new androidx.room.b_2(5);
            com.facebook.internal.n.c(new com.facebook.internal.m(errorReportHandler, feature));
            feature = com.facebook.internal.l.b_2.AnrReport;
            androidx.room.c_2 anrReportHandler = new androidx.room.c_2(6);
            com.facebook.internal.n.c(new com.facebook.internal.m(anrReportHandler, feature));
        }
    }

    @Override
    public final Object apply(Object obj) {
        // Type 4 is the only special case; every other value takes the message filter.
        switch (this.type) {
            case 4:
                com.google.android.datatransport.c_2 encoding = com.google.android.datatransport.runtime.scheduling.persistence.n.f;
                // Type 4: true only when the cursor holds at least one row.
                if (((Cursor) obj).getCount() <= 0) {
                    return Boolean.valueOf(false);
                }
                return Boolean.valueOf(true);
            default:
                boolean displayable;
                com.google.internal.firebase.inappmessaging.v1.b_2 message = (com.google.internal.firebase.inappmessaging.v1.b_2) obj;
                // Default branch: only mapped indices 0 to 3 count as displayable. Anything else
                // is logged and becomes an empty Maybe instead of being emitted.
                int messageType = TypeMapper.indexOf(message.A().E());
                if (messageType == 0 || messageType == 1 || messageType == 2 || messageType == 3) {
                    displayable = true;
                } else {
                    com.google.firebase.b_2.o("Filtering non-displayable message");
                    displayable = false;
                }
                // The empty result is maybe.f_2.a, the same value ViewAllObserver's fetch chain
                // ends with.
                return displayable ? io.reactivex.i_2.d(message) : io.reactivex.internal.operators.maybe.f_2.a;
        }
    }
}
