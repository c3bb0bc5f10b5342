/*
 * Captures ResultsContainer<Offer> as a runtime Type for Gson deserialization.
 */
package api;

import com.velvalix.app.model.Offer;
import com.velvalix.app.model.ResultsContainer;
import com.google.gson.reflect.TypeToken;

public final class OfferResultsTypeToken extends TypeToken<ResultsContainer<Offer>> {
}
