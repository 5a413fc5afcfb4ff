package io.reactivex.functions;

/** R8's short name for RxJava's Action as the app's files implement it. */
public interface a_2 extends Action {
}
