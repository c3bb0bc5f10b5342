/*
 * Captures ResultsContainer<Offer> as a runtime Type that Gson can deserialize into.
 */
package api;

import com.velvalix.app.model.Offer;
import com.velvalix.app.model.ResultsContainer;
import com.google.gson.reflect.TypeToken;

public final class OfferResultsAlt2TypeToken extends TypeToken<ResultsContainer<Offer>> {
}
