/*
 * A zip combiner that copies the zipped values into a new ArrayList, keeping source order. Kinds 1
 * and 3 behave the same, so values [x, y] give [x, y].
 */
package androidx.room;

import java.util.ArrayList;
import java.util.Arrays;

/** Zip combiner (R8 merged the app's lambdas under this name; the int picks the branch). */
public final class i_2 implements io.reactivex.functions.Function<Object[], Object> {
    public final int a_5;

    public i_2(int i) {
        this.a_5 = i;
    }

    @Override
    public Object apply(Object[] values) {
        switch (a_5) {
            case 1: // the home screen's trend models, in trend order
            case 3:
                // every line item's analytics entry, in cart order
                return new ArrayList<>(Arrays.asList(values));
            // Any other kind throws while the zip is combining, with a message that names the
            // kind, such as "kind 5".
            default:
                throw new IllegalArgumentException("kind " + a_5);
        }
    }
}
