/*
 * Ignores the emitted item and acts only when branchIndex is something other than 0, 1 or 2. In
 * that case it checks that the cart's display total is present and non-empty, and that both the
 * Facebook logging check and the consent check pass for the same context. It then logs a
 * duplicate-purchase warning when com.facebook.appevents.internal.g.a() is true.
 */
package com.norsazo.views.fragments.myideas;
import android.util.Log;
import com.norsazo.analytics.AnalyticsLogger;
public final class MyIdeasActionConsumer implements Consumer {
    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        if (branchIndex == 0) {
        } else if (branchIndex != 1) {
            if (branchIndex == 2) {
            } else {
                // Null is checked before isEmpty, and an empty total is treated the same as a
                // missing one.
                if (shoppingCart2.getDisplayTotal() != null && !shoppingCart2.getDisplayTotal().isEmpty()) {
                    if (AnalyticsLogger.isFacebookLoggingEnabled(context) && OneTrustConsent.isConsentGranted(context)) {
                        com.facebook.appevents.m appEventsLogger = AnalyticsLogger.facebookLogger.a;
                        // Calls are skipped once the crash shield has flagged this logger, and any
                        // throwable inside is handed back to the shield instead of propagating.
                        if (!com.facebook.internal.instrument.crashshield.a_2.b(appEventsLogger)) {
                            try {
                                // The check sits inside the try, so a throwable from it is passed
                                // to the shield as well.
                                if (com.facebook.appevents.internal.g.a()) {
                                    Log.w(com.facebook.appevents.m.c, "You are logging purchase events while auto-logging of in-app purchase is enabled in the SDK. Make sure you don't log duplicate events");
                                }
                            } catch (Throwable throwable) {
                                com.facebook.internal.instrument.crashshield.a_2.a(appEventsLogger, throwable);
                            }
                        }
                    }
                }
            }
        } else {
        }
    }
}
