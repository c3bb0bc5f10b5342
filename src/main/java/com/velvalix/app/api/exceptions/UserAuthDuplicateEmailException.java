/*
 * Checked exception that records an HTTP status code, which callers read back through
 * getStatusCode.
 */
package com.velvalix.app.api.exceptions;

public class UserAuthDuplicateEmailException extends Exception {
    private int statusCode;

    public UserAuthDuplicateEmailException(int statusCode) {
        super();
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
