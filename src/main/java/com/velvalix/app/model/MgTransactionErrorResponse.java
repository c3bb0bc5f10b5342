package com.velvalix.app.model;

import com.google.gson.annotations.Expose;

/**
 * The error body of a refused transaction: an error code, the field it concerns and a message.
 */
public final class MgTransactionErrorResponse {
    @Expose private String code;
    @Expose private String field;
    @Expose private String message;

    public final String getCode() {
        return this.code;
    }

    public final String getField() {
        return this.field;
    }

    public final String getMessage() {
        return this.message;
    }
}
