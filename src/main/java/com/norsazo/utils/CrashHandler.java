/*
 * Chains onto an earlier uncaught-exception handler, so a crash that is logged still reaches that
 * handler.
 */
package com.norsazo.utils;

import android.util.Log;

/** Logs an uncaught exception, then hands it to the handler that was installed before. */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    private final Thread.UncaughtExceptionHandler previous;

    public CrashHandler(Thread.UncaughtExceptionHandler previous) {
        this.previous = previous;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable error) {
        Log.e("CrashHandler", "Uncaught exception in " + thread.getName(), error);
        // With no previous handler, the exception is only logged and nothing else handles it.
        if (previous != null) previous.uncaughtException(thread, error);
    }
}
