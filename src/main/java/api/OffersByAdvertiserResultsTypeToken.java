/*
 * Captures ResultsContainer<OffersByAdvertiser> as a runtime Type that Gson can deserialize into.
 */
package api;

import com.velvalix.app.model.OffersByAdvertiser;
import com.velvalix.app.model.ResultsContainer;
import com.google.gson.reflect.TypeToken;

public final class OffersByAdvertiserResultsTypeToken extends TypeToken<ResultsContainer<OffersByAdvertiser>> {
}
