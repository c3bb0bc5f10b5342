package api;

import com.velvalix.app.model.Advertiser;

/**
 * Subclassing fixes Advertiser in the class signature, where reflection can read it.
 */
public final class AdvertiserTypeToken extends x6.a_2<Advertiser> {
}
