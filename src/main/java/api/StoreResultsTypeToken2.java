/*
 * Captures ResultsContainer<Store> as a runtime Type for Gson deserialization.
 */
package api;

import com.google.gson.reflect.TypeToken;
import com.velvalix.app.model.ResultsContainer;
import com.velvalix.app.model.Store;

public final class StoreResultsTypeToken2 extends TypeToken<ResultsContainer<Store>> {
}
