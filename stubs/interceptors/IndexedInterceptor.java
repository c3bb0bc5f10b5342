// Stands for the Huawei HMS SDK's indexed request interceptor (not served): hands the request on unchanged.
package interceptors;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class IndexedInterceptor implements Interceptor {
    public int index;

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
