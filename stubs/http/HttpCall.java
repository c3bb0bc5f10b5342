// Stands for an OkHttp call that keeps its original request (logging interceptor internals).
package http;

public class HttpCall {
    public final okhttp3.Request originalRequest;
    public HttpCall(okhttp3.Request originalRequest) { this.originalRequest = originalRequest; }
}
