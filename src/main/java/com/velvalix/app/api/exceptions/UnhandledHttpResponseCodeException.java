/*
 * Checked exception that stores the HTTP status code it was constructed with in a private field.
 */
package com.velvalix.app.api.exceptions;

public class UnhandledHttpResponseCodeException extends Exception {

    private int statusCode;

    public UnhandledHttpResponseCodeException(int statusCode) {
        super();
        this.statusCode = statusCode;
    }
}
