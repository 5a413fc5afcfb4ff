/*
 * On the first search trigger from the bus, starts a ticker that emits on the main thread once per
 * second, twenty times. Each tick and the completion are handed to handlers bound to the fragment.
 * The fragment's searchStarted flag stops later triggers from starting a second ticker, and the
 * fragment keeps the subscription so onDestroy can dispose it.
 */
package com.norsazo.views.fragments.stores;

import com.norsazo.ar.views.fragments.LineItemClickHandler;
import com.norsazo.datamigrators.CompletionAction;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.internal.functions.Functions;

import java.util.concurrent.TimeUnit;

public final class StoreFinderSearchObserver implements Observer<Boolean> {
    public final StoreFinderFragment storeFinder;

    public StoreFinderSearchObserver(StoreFinderFragment finderFragment) {
        storeFinder = finderFragment;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Boolean o) {
        // The flag is checked and set before subscribing, so a trigger that arrives while the
        // ticker runs does nothing.
        StoreFinderFragment finder = this.storeFinder;
        if (!finder.searchStarted) {
            finder.searchStarted = true;
            // Ticks once a second, twenty times
            Observable<Long> ticks = Observable.interval(1, TimeUnit.SECONDS)
                    .take(20L)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
            // With take(20), for example, the tick handler runs for values 0 through 19 and then
            // the completion handler runs once; errors go to an empty consumer.
            finder.searchSubscription = (LambdaObserver) ticks
                    .doOnNext(new LineItemClickHandler(finder, 16))
                    .doOnComplete(new CompletionAction(finder, 2))
                    .subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());
        }
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
