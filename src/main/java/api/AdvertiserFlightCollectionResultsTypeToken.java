/*
 * Captures the generic type ResultsContainer<AdvertiserFlightCollection> as a runtime Type for
 * Gson deserialization.
 */
package api;

import com.velvalix.app.model.AdvertiserFlightCollection;
import com.velvalix.app.model.ResultsContainer;
import com.google.gson.reflect.TypeToken;

public final class AdvertiserFlightCollectionResultsTypeToken extends TypeToken<ResultsContainer<AdvertiserFlightCollection>> {
}
