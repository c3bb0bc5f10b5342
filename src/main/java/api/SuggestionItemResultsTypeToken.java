/*
 * Captures ResultsContainer<SuggestionItem> as a runtime Type that Gson can deserialize into.
 */
package api;

import com.velvalix.app.model.ResultsContainer;
import com.velvalix.app.model.SuggestionItem;
import com.google.gson.reflect.TypeToken;

public final class SuggestionItemResultsTypeToken extends TypeToken<ResultsContainer<SuggestionItem>> {
}
