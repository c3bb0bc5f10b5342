// Stand-in for Huawei Mobile Services location kit (com.huawei.location.router.RouterResponse; the HMS SDK is not served).
package com.huawei.location.router;

import com.huawei.location.router.entity.StatusInfo;

public class RouterResponse {
    private final String body;
    private final StatusInfo statusInfo;

    public RouterResponse(String body, StatusInfo statusInfo) {
        this.body = body;
        this.statusInfo = statusInfo;
    }

    public String getBody() {
        return body;
    }

    public StatusInfo getStatusInfo() {
        return statusInfo;
    }
}
