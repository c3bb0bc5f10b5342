/*
 * Captures ResultsContainer<UserHistoryItem> as a runtime Type that Gson can deserialize into.
 */
package api;

import com.velvalix.app.model.ResultsContainer;
import com.velvalix.app.model.UserHistoryItem;
import com.google.gson.reflect.TypeToken;

public final class UserHistoryItemResultsTypeToken extends TypeToken<ResultsContainer<UserHistoryItem>> {
}
