// Stands for the Huawei HMS SDK's HTTP call (R8 short name com.huawei.location.lite.common.http.c_2; not served): a request with the configuration it would run on; HMS services are missing, so it is never run.
package com.huawei.location.lite.common.http;

import requests.HttpRequest;

public final class c_2 {
    public final HttpRequest request;
    public final a_2 config;

    public c_2(HttpRequest request, a_2 config) {
        this.request = request;
        this.config = config;
    }
}
