package com.velvalix.app.model;

import u6.Tracked;

import zf.Intrinsics;

/**
 * An immutable pair of a non-null promo code and its limit; both fields are final.
 */
public final class InviteFriendsPromoCode {

    @Tracked
    private final int limit;

    @Tracked
    private final String promoCode;

    public InviteFriendsPromoCode(String promoCode, int limit) {
        Intrinsics.checkNotNullParameter(promoCode, "promoCode");
        this.promoCode = promoCode;
        this.limit = limit;
    }

    public final int getLimit() {
        return this.limit;
    }

    public final String getPromoCode() {
        return this.promoCode;
    }
}
