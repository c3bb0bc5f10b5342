/*
 * Gson type token for a single Offer, the item type of TypedApiClient variant 10.
 */
package api;

import com.velvalix.app.model.Offer;
import com.google.gson.reflect.TypeToken;

public final class OfferDetailTypeToken extends TypeToken<Offer> {
}
