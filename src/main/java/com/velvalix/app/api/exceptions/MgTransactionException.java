package com.velvalix.app.api.exceptions;

/**
 * A transaction the API refused with a structured error (HTTP 456): its code, the field it names
 * and its message.
 */
public class MgTransactionException extends Exception {
    private final String code;
    private final String field;

    public MgTransactionException(String code, String field, String message) {
        super(message);
        this.code = code;
        this.field = field;
    }

    public String getCode() {
        return code;
    }

    public String getField() {
        return field;
    }
}
