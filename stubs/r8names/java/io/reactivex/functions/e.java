// Shim under the shortened name the app's code uses for RxJava's Function.
package io.reactivex.functions;

public interface e<T, R> extends Function<T, R> {
}
