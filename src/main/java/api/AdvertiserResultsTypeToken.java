/*
 * Gson type token for ResultsContainer<Advertiser>, the list type of TypedApiClient variant 1.
 */
package api;

import com.velvalix.app.model.Advertiser;
import com.velvalix.app.model.ResultsContainer;
import com.google.gson.reflect.TypeToken;

public final class AdvertiserResultsTypeToken extends TypeToken<ResultsContainer<Advertiser>> {
}
