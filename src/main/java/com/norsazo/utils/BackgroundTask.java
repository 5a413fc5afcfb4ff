/*
 * Clears SpaceManager's stored spaces and returns true once clearSpaces returns.
 * SpaceManager.instance must already be set, or the call throws.
 */
package com.norsazo.utils;

import java.util.concurrent.Callable;

/** Run on sign-out from the orders screen: removes the signed-in user's space-linked ideas kept on the device. */
public final class BackgroundTask implements Callable<Boolean> {
    @Override
    public Boolean call() {
        SpaceManager.instance.clearSpaces();
        return true;
    }
}
