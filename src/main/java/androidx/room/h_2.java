/*
 * An RxJava error consumer. When a is 0, each error goes to a static handler on
 * ArFragment.Companion. For any other value of a, the error is dropped.
 */
package androidx.room;

import com.norsazo.ar.views.fragments.ArFragment;

import io.reactivex.functions.Consumer;

/** Shared error handler of the save subscriptions; [a] picks the screen it reports to. */
public final class h_2 implements Consumer<Throwable> {
    public final int a;

    public h_2(int a) {
        this.a = a;
    }

    @Override
    public void accept(Throwable error) {
        if (a == 0) {
            ArFragment.Companion.refDecidedToSaveVisualizationSeedingPoints42(error);
        }
    }
}
