// Shim under the shortened name the app's code uses for RxJava2CallAdapterFactory.
package retrofit2.adapter.rxjava2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;

public final class g extends CallAdapter.Factory {
    final RxJava2CallAdapterFactory factory = RxJava2CallAdapterFactory.create();

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        return factory.get(returnType, annotations, retrofit);
    }
}
