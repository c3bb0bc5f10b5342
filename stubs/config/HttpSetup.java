// Stands for the Huawei HMS SDK's HTTP client settings (not served): which of its interceptors to add, and interceptors given ahead of them. Every kind leaves the interceptors off.
package config;

import java.util.List;

public final class HttpSetup {
    public final int kind;
    public boolean interceptorsEnabled;
    public boolean extraInterceptorEnabled;
    public boolean indexedInterceptorEnabled;
    public List interceptors;

    public HttpSetup(int kind) {
        this.kind = kind;
    }
}
