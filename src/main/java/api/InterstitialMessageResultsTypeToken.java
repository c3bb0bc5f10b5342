/*
 * Captures ResultsContainer<InterstitialMessage> as a runtime Type that Gson can deserialize into.
 */
package api;

import com.velvalix.app.model.InterstitialMessage;
import com.velvalix.app.model.ResultsContainer;
import com.google.gson.reflect.TypeToken;

public final class InterstitialMessageResultsTypeToken extends TypeToken<ResultsContainer<InterstitialMessage>> {
}
