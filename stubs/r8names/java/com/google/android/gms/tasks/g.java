// Shim under the shortened name the app's code uses for OnSuccessListener (a = onSuccess).
package com.google.android.gms.tasks;

public interface g<T> extends OnSuccessListener<T> {
    void a(T result);

    @Override
    default void onSuccess(T result) {
        a(result);
    }
}
