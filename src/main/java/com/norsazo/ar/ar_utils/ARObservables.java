/*
 * Static holders, created once at class load, that the live pipeline and its debug window share
 * instead of passing state around.
 */
package com.norsazo.ar.ar_utils;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/** Shared state of the live visualiser pipeline: the frame scheduler and the debug readings. */
public final class ARObservables {
    public static final Scheduler mComputationScheduler = Schedulers.computation();
    public static final ARDebugParams currentARDebugParams = new ARDebugParams();

    private ARObservables() {
    }

    public static final class ARDebugParams {
        /** Smooth (filtered) scaling of preview frames; the debug window switches it. */
        public boolean isOTSUFlag = true;
        /**
         * Volatile so a rate written on one thread is seen by another thread that reads it, such
         * as the debug window.
         */
        public volatile String timeTakenPerFrame;

        public void setTimeTakenPerFrame(String fps) {
            timeTakenPerFrame = fps;
        }
    }
}
