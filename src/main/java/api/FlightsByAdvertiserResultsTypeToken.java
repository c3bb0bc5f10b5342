/*
 * Captures ResultsContainer<FlightsByAdvertiser> as a runtime Type that Gson can deserialize into.
 */
package api;

import com.velvalix.app.model.FlightsByAdvertiser;
import com.velvalix.app.model.ResultsContainer;
import com.google.gson.reflect.TypeToken;

public final class FlightsByAdvertiserResultsTypeToken extends TypeToken<ResultsContainer<FlightsByAdvertiser>> {
}
