/*
 * Keeps its target and value through CapturingCallback and drops the kind argument.
 */
package com.norsazo.datamigrators;

import com.norsazo.adapters.VideoGuideAdapter;

/** Kind 2: the video guide list's listener, holding the guide screen and its guides. */
public final class DataMigratorCallbacks extends CapturingCallback implements VideoGuideAdapter.VideoGuideListener {
    public DataMigratorCallbacks(int kind, Object target, Object value) {
        super(target, value);
    }
}
