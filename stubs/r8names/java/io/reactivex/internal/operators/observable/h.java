// Shim under the other shortened name the app's code uses for RxJava's do-on-each Observable: the same as h_2.
package io.reactivex.internal.operators.observable;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public final class h<T> extends h_2<T> {
    public h(ObservableSource<T> source, Consumer<? super T> onNext, Consumer<? super Throwable> onError, Action onComplete) {
        super(source, onNext, onError, onComplete);
    }
}
