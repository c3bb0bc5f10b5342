/*
 * Gson type token for ResultsContainer<Store>, the list type of TypedApiClient variant 14.
 */
package api;

import com.velvalix.app.model.ResultsContainer;
import com.velvalix.app.model.Store;
import com.google.gson.reflect.TypeToken;

public final class StoreResultsTypeToken extends TypeToken<ResultsContainer<Store>> {
}
