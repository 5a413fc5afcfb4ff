/*
 * Handles an in-app messaging response by saving it and updating the cache client in one
 * Completable chain that is started and then left to run. Every stage wraps the one before it, and
 * the stages run only when the last one is subscribed at the end of accept. accept returns
 * nothing, so the caller never learns whether the save worked.
 */
package com.norsazo.viewmodels.fragmentviewmodel;
import com.norsazo.ar.views.fragments.ThrowableConsumer;
import com.norsazo.persistance.repository.DeferredAction;
import com.google.firebase.inappmessaging.internal.g;
public final class FragmentUiConsumer implements Consumer {
    @Override
    public final void accept(final Object o) {
        switch (this.caseIndex) {
            default: {
                // Any other index expects the in-app messaging source and its response. The
                // response is written to storage, then the cache action runs, then the completion
                // action.
                final com.google.firebase.inappmessaging.internal.d0 messageSource = (com.google.firebase.inappmessaging.internal.d0) this.target;
                final com.google.internal.firebase.inappmessaging.v1.sdkserving.e response = (com.google.internal.firebase.inappmessaging.v1.sdkserving.e) o;
                // cacheClient has the g type whose field d ConsumerDispatcher2 case 17 sets and
                // ListUpdateConsumer case 9 clears.
                final g cacheClient = messageSource.c;
                final com.google.firebase.inappmessaging.internal.i0 storage = cacheClient.a;
                storage.getClass();
                // Creating writeAction and writeCompletable performs no write; it happens on
                // subscribe at the end of this method.
                final DeferredAction writeAction = new DeferredAction(3, storage, response);
                final io.reactivex.internal.operators.completable.e writeCompletable = new io.reactivex.internal.operators.completable.e(writeAction);
                final com.google.firebase.inappmessaging.internal.f_2 cacheAction = new com.google.firebase.inappmessaging.internal.f_2(0, cacheClient, response);
                final io.reactivex.internal.functions.a_2.g emptyConsumer = io.reactivex.internal.functions.a_2.d;
                // cacheAction is attached as the completion hook, so it runs only after the write
                // finishes without an error.
                final io.reactivex.internal.operators.completable.i_2 withCache = new io.reactivex.internal.operators.completable.i_2(writeCompletable, emptyConsumer, emptyConsumer, cacheAction);
                final com.google.firebase.inappmessaging.internal.c0 completeAction = new com.google.firebase.inappmessaging.internal.c0();
                final io.reactivex.internal.operators.completable.i_2 withComplete = new io.reactivex.internal.operators.completable.i_2(withCache, emptyConsumer, emptyConsumer, completeAction);
                // Write errors go to this consumer; the errorPredicate step after it can then end
                // the chain without an error.
                final ThrowableConsumer errorConsumer = new ThrowableConsumer(13);
                final io.reactivex.internal.functions.a_2.f_2 emptyAction = io.reactivex.internal.functions.a_2.c;
                // Only the error slot gets a real consumer here; the subscribe and completion
                // slots stay empty.
                final io.reactivex.internal.operators.completable.i_2 withErrorHandler = new io.reactivex.internal.operators.completable.i_2(withComplete, emptyConsumer, errorConsumer, emptyAction);
                final androidx.room.e errorPredicate = new androidx.room.e(6);
                // Started with no result handler; nothing waits for or disposes of it.
                new io.reactivex.internal.operators.completable.j(withErrorHandler, errorPredicate).c();
            }
        }
    }
}
