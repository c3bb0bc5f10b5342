// Stands for OkHttp's ConnectionPool as the Huawei HMS SDK shares it (the release build's name HttpConnectionPool), over a real pool.
package pool;

import okhttp3.ConnectionPool;

public final class HttpConnectionPool {
    public final ConnectionPool pool = new ConnectionPool();
}
