/*
 * Wraps one non-null Offer in an immutable holder; passing null throws at construction through
 * Kotlin's parameter check.
 */
package app.ui;

import com.velvalix.app.model.Offer;

import kotlin.jvm.internal.Intrinsics;

public final class TargetOfferHolder {
    public final Offer offer;

    public TargetOfferHolder(Offer targetOffer) {
        Intrinsics.checkNotNullParameter(targetOffer, "targetOffer");
        this.offer = targetOffer;
    }
}
