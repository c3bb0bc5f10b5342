/*
 * Gson type token for a single RetailerFeed, the item type of TypedApiClient variant 11.
 */
package api;

import com.velvalix.app.model.RetailerFeed;
import com.google.gson.reflect.TypeToken;

public final class RetailerFeedTypeToken extends TypeToken<RetailerFeed> {
}
