package app.navigation;

/**
 * Posted when a promo code was redeemed.
 */
public final class PromoCodeRedeemedEvent {
}
