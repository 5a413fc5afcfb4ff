package io.reactivex.functions;

/** R8's short name for RxJava's Consumer as the app's files implement it. */
public interface c_2<T> extends Consumer<T> {
}
