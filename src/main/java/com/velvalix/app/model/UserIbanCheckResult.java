package com.velvalix.app.model;

import com.google.gson.annotations.Expose;

/**
 * The answer of the IBAN check: whether it is valid and, when not, an error code.
 */
public final class UserIbanCheckResult {
    @Expose private Boolean valid;
    @Expose private String errorCode;

    public final Boolean getValid() {
        return this.valid;
    }

    /** The same as getValid, under the name the payout check reads. */
    public final Boolean isValid() {
        return this.valid;
    }

    public final String getErrorCode() {
        return this.errorCode;
    }
}
