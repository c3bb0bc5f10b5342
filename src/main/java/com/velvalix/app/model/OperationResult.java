/*
 * Gson model for an operation response made of a data object, an info object and a status string.
 * @SerializedName pins each JSON key, so the Java fields can be renamed without changing what is
 * read or written.
 */
package com.velvalix.app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OperationResult {

    @Expose
    @SerializedName("data")
    private OperationResultData data;
    @Expose
    @SerializedName("info")
    private OperationInfo info;
    @Expose
    @SerializedName("status")
    private String status;

    public OperationResultData getData() {
        return data;
    }

    public OperationInfo getInfo() {
        return info;
    }

    public String getStatus() {
        return status;
    }

    public void setData(OperationResultData data) {
        this.data = data;
    }

    public void setInfo(OperationInfo info) {
        this.info = info;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
