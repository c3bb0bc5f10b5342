/*
 * Gives Gson the runtime Type of SearchSubscription through a TypeToken subclass.
 */
package api;

import com.google.gson.reflect.TypeToken;
import com.velvalix.app.model.SearchSubscription;

public final class SearchSubscriptionTypeToken extends TypeToken<SearchSubscription> {
}
