// Shim under the shortened name the app's code uses for RxJava's do-on-each Observable (source with
// onNext/onError/onComplete callbacks); j() is its subscribe().
package io.reactivex.internal.operators.observable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public class h_2<T> extends Observable<T> {
    private final Observable<T> source;

    public h_2(ObservableSource<T> source, Consumer<? super T> onNext, Consumer<? super Throwable> onError, Action onComplete) {
        this.source = Observable.wrap(source).doOnNext(onNext).doOnError(onError).doOnComplete(onComplete);
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        source.subscribe(observer);
    }

    public Disposable j() {
        return subscribe();
    }
}
