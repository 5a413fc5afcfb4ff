/*
 * Implements three callback interfaces in one class. k hands a transport event and its context to
 * the scheduler's d and then calls the scheduler's a with the same context. Only target, firstArg
 * and secondArg are read, so they must hold the three objects k casts.
 */
package com.norsazo.viewmodels.fragmentviewmodel;
public final class CompositeAction implements Function, com.google.android.datatransport.runtime.synchronization.a_2.a_3, DialogUtils.DialogCallback {
    @Override
    public final Object k() {
        // Here target, firstArg and secondArg must be the scheduler, transport context and event,
        // in that order.
        final com.google.android.datatransport.runtime.scheduling.b_2 scheduler = (com.google.android.datatransport.runtime.scheduling.b_2) this.target;
        final com.google.android.datatransport.runtime.s transportContext = (com.google.android.datatransport.runtime.s) this.firstArg;
        final com.google.android.datatransport.runtime.n event = (com.google.android.datatransport.runtime.n) this.secondArg;
        // The event is handed to the scheduler's d before a is called with the same context, so
        // this order is kept as written.
        scheduler.d.H0(transportContext, event);
        scheduler.a.a(transportContext, 1);
    }
}
