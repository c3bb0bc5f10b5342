/*
 * Gson model for a batch response. It holds a typed results container in data, plus headers, the
 * request string and a numeric status. Its JSON keys are the field names themselves.
 */
package com.velvalix.app.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class BatchResult<T> implements Serializable {

    @Expose
    private ResultsContainer<T> data;
    @Expose
    private Object headers;
    @Expose
    private String request;
    @Expose
    private Integer status;

    public ResultsContainer<T> getData() {
        return data;
    }

    public Object getHeaders() {
        return headers;
    }

    public String getRequest() {
        return request;
    }

    public Integer getStatus() {
        return status;
    }

    public void setData(ResultsContainer<T> data) {
        this.data = data;
    }

    public void setHeaders(Object headers) {
        this.headers = headers;
    }

    public void setRequest(String request) {
        this.request = request;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

}
