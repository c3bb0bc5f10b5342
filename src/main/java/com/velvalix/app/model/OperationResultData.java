/*
 * Gson model for the data part of an operation result. It carries a single value read from the
 * upper-case JSON key UAID.
 */
package com.velvalix.app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OperationResultData {

    @Expose
    @SerializedName("UAID")
    private String uaid;

    public String getUaid() {
        return uaid;
    }

    public void setUaid(String uaid) {
        this.uaid = uaid;
    }

}
