// Stand-in for the outside AR engine's session callback (not served by any registry): what the session reports to the app.
package com.threeduniversum.akzo_ar;

import android.graphics.Bitmap;

public interface ArEventCallback {
    void onFrameCallback(Bitmap bitmap, int callbackType);

    void onInitialized(ArSessionFragment fragment);

    void onMove(float x, float y);

    void onSingleTapUp(float x, float y);
}
