// Shim under the shortened name the app's code uses for RxJava's map operator (ObservableMap).
package io.reactivex.internal.operators.observable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.functions.Function;

public final class x<T, U> extends Observable<U> {
    private final Observable<U> mapped;

    public x(ObservableSource<T> source, Function<? super T, ? extends U> function) {
        mapped = Observable.wrap(source).map(function);
    }

    @Override
    protected void subscribeActual(Observer<? super U> observer) {
        mapped.subscribe(observer);
    }
}
