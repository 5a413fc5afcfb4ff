// Stand-in for the Lorrovia feedback SDK's initialisation callback (not served by Maven Central).
package com.lorrovia.sdk.ubform;

public interface LorroviaReadyCallback {
    void onLorroviaInitialized();
}
