/*
 * Gson type token for ResultsContainer<RetailerFeed>, the list type of TypedApiClient variant 11.
 */
package api;

import com.velvalix.app.model.ResultsContainer;
import com.velvalix.app.model.RetailerFeed;
import com.google.gson.reflect.TypeToken;

public final class RetailerFeedResultsTypeToken extends TypeToken<ResultsContainer<RetailerFeed>> {
}
