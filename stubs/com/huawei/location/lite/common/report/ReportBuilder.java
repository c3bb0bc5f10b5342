// Stand-in for Huawei Mobile Services location kit (com.huawei.location.lite.common.report.ReportBuilder; the HMS SDK is not served): the fields of one
// report, nothing is sent.
package com.huawei.location.lite.common.report;

import java.util.LinkedHashMap;
import java.util.Map;

public class ReportBuilder {
    private final long start = System.currentTimeMillis();
    private final Map<String, String> fields = new LinkedHashMap<>();

    public ReportBuilder setApiName(String apiName) {
        fields.put("apiName", apiName);
        return this;
    }

    public ReportBuilder setTransactionID(String transactionId) {
        fields.put("transactionId", transactionId);
        return this;
    }

    public ReportBuilder setRequestUrl(String url) {
        fields.put("requestUrl", url);
        return this;
    }

    public ReportBuilder setErrorCode(String errorCode) {
        fields.put("errorCode", errorCode);
        return this;
    }

    public ReportBuilder setErrorMessage(String message) {
        fields.put("errorMessage", message);
        return this;
    }

    public ReportBuilder setMCC(String mcc) {
        fields.put("mcc", mcc);
        return this;
    }

    public String getMcc() {
        return fields.get("mcc");
    }

    public ReportBuilder setExtParam(String key, String value) {
        fields.put(key, value);
        return this;
    }

    public ReportBuilder setCostTime() {
        fields.put("costTime", String.valueOf(System.currentTimeMillis() - start));
        return this;
    }
}
