// Stands for the Huawei HMS SDK's HTTP client configuration (R8 short name com.huawei.location.lite.common.http.a_2; not served): a the interceptors, c the client, d the shared connection pool.
package com.huawei.location.lite.common.http;

import java.util.ArrayList;

import okhttp3.OkHttpClient;
import pool.HttpConnectionPool;

public final class a_2 {
    public static final HttpConnectionPool d = new HttpConnectionPool();
    public ArrayList a;
    public OkHttpClient c;
}
