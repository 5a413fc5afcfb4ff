package com.norsazo.views.fragments.colours;

import android.content.Intent;
import android.view.ViewGroup;

import com.google.firebase.crashlytics.internal.common.p0;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

/**
 * Runnable whose behaviour depends on mode; the meaning and type of each of the three arguments
 * change with the mode.
 */
public final class DeferredTask implements Runnable {
    public final int mode;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    public DeferredTask(int mode, Object arg0, Object arg1, Object arg2) {
        this.mode = mode;
        this.firstArg = arg0;
        this.secondArg = arg1;
        this.thirdArg = arg2;
    }

    @Override
    public void run() {
        switch (this.mode) {
            // Mode 0 adds the colour views only while the fragment still has a context, so a
            // detached fragment is skipped.
            case 0:
                IdeaFragment idea_fragment = (IdeaFragment) this.firstArg;
                ViewGroup rootViewInstance = (ViewGroup) this.secondArg;
                List threeDStores = (List) this.thirdArg;
                if (idea_fragment.getContext() != null) {
                    idea_fragment.addColourViews(rootViewInstance, threeDStores);
                    return;
                }
                return;
            // Mode 1 runs the callable and forwards its task result to the completion source; if
            // the call throws, the completion source receives the exception.
            case 1:
                Callable callable = (Callable) this.firstArg;
                Executor executor = (Executor) this.secondArg;
                com.google.android.gms.tasks.k taskCompletionSource = (com.google.android.gms.tasks.k) this.thirdArg;
                ExecutorService executorService = p0.a;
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
                    taskCompletionSource2.b(null);
                }
        }
    }
}
