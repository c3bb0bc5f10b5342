// Stands for OkHttp internals that the release build inlined into the ad-exchange tracker (the tracker is an outside service: nothing is sent).
package app.http.interceptors;

public final class RequestInterceptor {
    public final int kind;

    public RequestInterceptor(int kind) {
        this.kind = kind;
    }
}
