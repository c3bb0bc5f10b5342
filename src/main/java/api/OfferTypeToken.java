/*
 * Gson type token for a single Offer, the item type of TypedApiClient variant 6.
 */
package api;

import com.velvalix.app.model.Offer;
import com.google.gson.reflect.TypeToken;

public final class OfferTypeToken extends TypeToken<Offer> {
}
