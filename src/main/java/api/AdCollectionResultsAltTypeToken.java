/*
 * Gson type token for ResultsContainer<AdCollection>; TypedApiClient's default variant uses it for
 * lists.
 */
package api;

import com.velvalix.app.model.AdCollection;
import com.velvalix.app.model.ResultsContainer;
import com.google.gson.reflect.TypeToken;

public final class AdCollectionResultsAltTypeToken extends TypeToken<ResultsContainer<AdCollection>> {
}
