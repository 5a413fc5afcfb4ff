// Shim under the shortened names the app's code uses for OkHttpClient (v) and its Builder (v.b_2:
// a(unit) sets the connect timeout, t/u are the read/write timeouts in milliseconds).
package okhttp3;

import java.util.concurrent.TimeUnit;

public final class v implements Call.Factory {
    public final OkHttpClient client;

    public v(b_2 builder) {
        client = new OkHttpClient.Builder().connectTimeout(builder.s, TimeUnit.MILLISECONDS)
                .readTimeout(builder.t, TimeUnit.MILLISECONDS).writeTimeout(builder.u, TimeUnit.MILLISECONDS).build();
    }

    @Override
    public Call newCall(Request request) {
        return client.newCall(request);
    }

    public static final class b_2 {
        public int s = 10_000, t = 10_000, u = 10_000;

        public void a(TimeUnit unit) {
            s = okhttp3.internal.d_2.c(unit);
        }
    }
}
