/*
 * Runs one of two deferred jobs, chosen by mode, each tied to the task completion source held in
 * thirdArg. Mode 1 calls a callable and then calls h on the returned task with the given executor
 * and an a_2 built around the source. Every other mode passes an intent to the handler's c and
 * then calls the source's b with null.
 */
package com.norsazo.views.fragments.colours;
// library-internal modes of DeferredTask (Crashlytics callTask, Firebase messaging intent handling), moved out of the build
import android.content.Intent;
import com.google.firebase.crashlytics.internal.common.p0;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
public final class DeferredTask implements Runnable {
    public void run() {
        switch (this.mode) {
            // Mode 1 runs the callable and forwards its task result to the completion source; if
            // the call throws, the completion source receives the exception.
            case 1:
                Callable callable = (Callable) this.firstArg;
                Executor executor = (Executor) this.secondArg;
                com.google.android.gms.tasks.k taskCompletionSource = (com.google.android.gms.tasks.k) this.thirdArg;
                ExecutorService executorService = p0.a;
                // A ClassCastException from a result that is not a j is also an Exception, so it
                // reaches the source's a in the same way as a call that throws.
                try {
                    ((com.google.android.gms.tasks.j) callable.call()).h(executor, new androidx.core.view.inputmethod.a_2(taskCompletionSource, 7));
                    return;
                } catch (Exception e) {
                    taskCompletionSource.a(e);
                    return;
                }
            default:
                com.google.firebase.messaging.j intentHandler = (com.google.firebase.messaging.j) this.firstArg;
                Intent intent = (Intent) this.secondArg;
                com.google.android.gms.tasks.k taskCompletionSource2 = (com.google.android.gms.tasks.k) this.thirdArg;
                int i = com.google.firebase.messaging.j.f;
                try {
                    intentHandler.c(intent);
                    return;
                } finally {
                    // The finally block calls b(null) even when c throws, and the throwable still
                    // leaves run() afterwards.
                    taskCompletionSource2.b(null);
                }
        }
    }
}
