/*
 * Immutable pair of a non-null promo code and an integer limit, both final and both marked @Expose
 * so Gson can map them to and from JSON.
 */
package com.velvalix.app.model;

import com.google.gson.annotations.Expose;

import kotlin.jvm.internal.Intrinsics;

public final class InviteFriendsPromoCode {

    @Expose
    private final int limit;

    @Expose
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
