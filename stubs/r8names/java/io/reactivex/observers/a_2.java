package io.reactivex.observers;

/** R8's short name for RxJava's DisposableObserver as the app's files extend it. */
public abstract class a_2 extends DisposableObserver<Object> {
}
