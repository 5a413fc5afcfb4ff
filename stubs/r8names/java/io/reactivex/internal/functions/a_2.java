package io.reactivex.internal.functions;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import java.util.concurrent.Callable;

/** R8's short name for RxJava's Functions helpers, as the app's files call them; hands on to {@link Functions}. */
public final class a_2 {
    /** The consumer that does nothing. */
    public static final Consumer<Object> d = Functions.emptyConsumer();
    /** The action that does nothing. */
    public static final Action c = Functions.EMPTY_ACTION;

    private a_2() {
    }

    /** A callable that returns the given value. */
    public static <T, U> Callable<U> k(U value) {
        return Functions.justCallable(value);
    }
}
