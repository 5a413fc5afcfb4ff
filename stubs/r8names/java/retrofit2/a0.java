// Shim under the shortened names the app's code uses for Retrofit (a0: b(service) = create) and its
// Builder (a0.b_2: d = converter factories, a = add call adapter factory, b = the OkHttp client /
// b(url) = base URL, c = build). The base URL goes through the app's back-end setting (BackendUrl).
package retrofit2;

import com.norsazo.network.BackendUrl;

import java.util.ArrayList;
import java.util.List;

public final class a0 {
    public final Retrofit retrofit;

    a0(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    public <T> T b(Class<T> service) {
        return retrofit.create(service);
    }

    public static final class b_2 {
        public final List<Converter.Factory> d = new ArrayList<>();
        public okhttp3.v b;
        final Retrofit.Builder builder = new Retrofit.Builder();

        public void a(CallAdapter.Factory factory) {
            builder.addCallAdapterFactory(factory);
        }

        public void b(String baseUrl) {
            builder.baseUrl(BackendUrl.of(baseUrl));
        }

        public a0 c() {
            for (Converter.Factory f : d) builder.addConverterFactory(f);
            if (b != null) builder.callFactory(b);
            return new a0(builder.build());
        }
    }
}
