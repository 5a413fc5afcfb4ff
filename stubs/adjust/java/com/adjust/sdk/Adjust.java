// Stand-in for the Adjust attribution SDK (not served by Maven Central): no attribution server,
// events are only logged; an event without a token is dropped as the service would.
package com.adjust.sdk;

import android.util.Log;

public final class Adjust {
    private Adjust() {}

    public static void trackEvent(AdjustEvent event) {
        // Only logs, unlike the Adjust SDK, which sends the event to its servers.
        if (event == null || event.eventToken == null || event.eventToken.isEmpty()) return;
        Log.d("Adjust", "event " + event.eventToken);
    }
}
