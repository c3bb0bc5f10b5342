package com.velvalix.app.model;

import com.google.gson.annotations.Expose;

/**
 * The answer to whether the user may request a payout now, and why not when refused.
 */
public final class UserPayoutCheckResult {
    @Expose private boolean allowed;
    @Expose private String notAllowedReason;
    @Expose private boolean profileIncomplete;

    public final boolean isAllowed() {
        return this.allowed;
    }

    public final String getNotAllowedReason() {
        return this.notAllowedReason;
    }

    public final boolean isProfileIncomplete() {
        return this.profileIncomplete;
    }
}
