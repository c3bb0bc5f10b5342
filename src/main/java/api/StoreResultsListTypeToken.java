/*
 * Captures ResultsContainer<Store> as a runtime Type that Gson can deserialize into.
 */
package api;

import com.velvalix.app.model.ResultsContainer;
import com.velvalix.app.model.Store;
import com.google.gson.reflect.TypeToken;

public final class StoreResultsListTypeToken extends TypeToken<ResultsContainer<Store>> {
}
