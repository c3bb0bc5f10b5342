/*
 * Captures ArrayList<SearchSubscription> so Gson can build a mutable list from a JSON array.
 */
package api;

import com.google.gson.reflect.TypeToken;
import com.velvalix.app.model.SearchSubscription;

import java.util.ArrayList;

public final class SearchSubscriptionListTypeToken extends TypeToken<ArrayList<SearchSubscription>> {
}
