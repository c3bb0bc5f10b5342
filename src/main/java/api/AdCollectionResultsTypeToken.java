/*
 * Captures ResultsContainer<AdCollection> as a runtime Type that Gson can deserialize into.
 */
package api;

import com.velvalix.app.model.AdCollection;
import com.velvalix.app.model.ResultsContainer;
import com.google.gson.reflect.TypeToken;

public final class AdCollectionResultsTypeToken extends TypeToken<ResultsContainer<AdCollection>> {
}
