// The ideas manager (SpaceSyncManager) under the name most callers use, shared app-wide.
package com.norsazo.utils;

import android.content.Context;

public final class SpaceManager extends SpaceSyncManager {
    public static SpaceManager instance;

    public SpaceManager(Context context) {
        super(context);
    }

    public static SpaceManager getInstance(Context context) {
        if (instance == null)
            instance = new SpaceManager(context.getApplicationContext());
        return instance;
    }

    public static SpaceManager getIdeas(Context context) {
        return getInstance(context);
    }

    public static SpaceManager getSavedIdeas(Context context) {
        return getInstance(context);
    }
}
