// Stands for the Huawei HMS SDK's request interceptors by mode (not served): each hands the request on unchanged.
package interceptors;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class ModeInterceptor implements Interceptor {
    public final int mode;

    public ModeInterceptor(int mode) {
        this.mode = mode;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
