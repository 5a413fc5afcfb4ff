// The ideas manager (SpaceManager) under the name the spaces sync steps use; SpaceManager.getInstance
// makes one, so the shared manager can be handed to them.
package com.norsazo.utils;

import android.content.Context;

public final class SpaceSyncManager extends SpaceManager {
    /**
     * Adds nothing; building one runs SpaceManager's constructor, which sets up every repository
     * and helper.
     */
    public SpaceSyncManager(Context context) {
        super(context);
    }
}
