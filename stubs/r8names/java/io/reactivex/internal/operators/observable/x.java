// Shim under the shortened name the app's code uses for RxJava's map operator (ObservableMap).
package io.reactivex.internal.operators.observable;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public final class x<T, U> extends ObservableMap<T, U> {
    public x(ObservableSource<T> source, Function<? super T, ? extends U> function) {
        super(source, function);
    }
}
