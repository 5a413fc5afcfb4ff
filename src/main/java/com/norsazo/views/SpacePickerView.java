/*
 * Only groups a listener type. SpaceResponseListener adds nothing to
 * SpaceManager.SpaceUpdateCallback.
 */
package com.norsazo.views;

import com.norsazo.utils.SpaceManager;

/** A screen picking an idea ("space"); its listener takes the spaces API's result. */
public interface SpacePickerView {
    interface SpaceResponseListener extends SpaceManager.SpaceUpdateCallback {
    }
}
