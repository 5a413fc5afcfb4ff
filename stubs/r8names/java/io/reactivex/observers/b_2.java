package io.reactivex.observers;

/** R8's short name for a DisposableSingleObserver as the app's files extend it: onSuccess hands the value to a(Object). */
public abstract class b_2 extends DisposableSingleObserver<Object> {
    @Override
    public void onSuccess(Object value) {
        a(value);
    }

    public abstract void a(Object value);
}
