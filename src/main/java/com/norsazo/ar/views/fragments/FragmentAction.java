/*
 * Logs every error at error level under the tag FragmentAction, with the kind in the message (for
 * example "request 8 failed") and the throwable's stack trace.
 */
package com.norsazo.ar.views.fragments;

import android.util.Log;
import io.reactivex.functions.Consumer;

/** Error handler of a screen request (kind 8: the colour-detail load): the failure is logged. */
public final class FragmentAction implements Consumer<Throwable> {
    public final int kind;

    public FragmentAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        Log.e("FragmentAction", "request " + kind + " failed", error);
    }
}
