// Stand-in for the Adjust attribution SDK's event (not served by Maven Central).
package com.adjust.sdk;

public final class AdjustEvent {
    final String eventToken;

    public AdjustEvent(String eventToken) {
        this.eventToken = eventToken;
    }
}
