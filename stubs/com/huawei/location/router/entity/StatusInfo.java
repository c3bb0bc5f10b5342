// Stand-in for Huawei Mobile Services location kit (com.huawei.location.router.entity.StatusInfo; the HMS SDK is not served).
package com.huawei.location.router.entity;

public class StatusInfo {
    private final int statusCode;
    private final int errorCode;
    private final String errorReason;

    public StatusInfo(int statusCode, int errorCode, String errorReason) {
        this.statusCode = statusCode;
        this.errorCode = errorCode;
        this.errorReason = errorReason;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorReason() {
        return errorReason;
    }
}
