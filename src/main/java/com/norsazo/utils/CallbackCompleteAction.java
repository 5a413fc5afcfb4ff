// Password-reset request done: the app's RunnableDispatcher kind 1 shows the reset sheet.
package com.norsazo.utils;

import io.reactivex.functions.Action;

public final class CallbackCompleteAction implements Action {
    public final Object target;

    /**
     * Whatever kind is passed, run always dispatches RunnableDispatcher kind 1 on the stored
     * target.
     */
    public CallbackCompleteAction(Object target, int kind) {
        this.target = target;
    }

    @Override
    public void run() throws Exception {
        // A new dispatcher is built on every run.
        new RunnableDispatcher(target, 1).run();
    }
}
