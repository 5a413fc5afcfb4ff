// Shim under the shortened name the app's code uses for RxJava's Consumer.
package io.reactivex.functions;

public interface c<T> extends Consumer<T> {
}
