// Shim under the shortened name the app's code uses for okhttp's duration check: c(unit) gives the
// app's timeout (60 of the unit) in milliseconds.
package okhttp3.internal;

import java.util.concurrent.TimeUnit;

public final class d_2 {
    public static int c(TimeUnit unit) {
        return (int) unit.toMillis(60);
    }
}
