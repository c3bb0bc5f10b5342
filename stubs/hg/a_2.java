// Stands for an R8-renamed OkHttp interceptor singleton (hg.a_2.a) that APIClient adds last to its
// main and long-operation clients; its library is not identified, so it passes each request on unchanged.
package hg;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class a_2 implements Interceptor {
    public static final a_2 a = new a_2();

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
