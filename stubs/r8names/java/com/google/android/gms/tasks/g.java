package com.google.android.gms.tasks;

/** R8's short name for OnSuccessListener as the app's files implement it: onSuccess hands the result to a(Object). */
public interface g<T> extends OnSuccessListener<T> {
    void a(T result);

    @Override
    default void onSuccess(T result) {
        a(result);
    }
}
