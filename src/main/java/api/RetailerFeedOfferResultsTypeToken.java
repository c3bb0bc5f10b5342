/*
 * Captures ResultsContainer<RetailerFeedOffer> as a runtime Type that Gson can deserialize into.
 */
package api;

import com.velvalix.app.model.ResultsContainer;
import com.velvalix.app.model.RetailerFeedOffer;
import com.google.gson.reflect.TypeToken;

public final class RetailerFeedOfferResultsTypeToken extends TypeToken<ResultsContainer<RetailerFeedOffer>> {
}
