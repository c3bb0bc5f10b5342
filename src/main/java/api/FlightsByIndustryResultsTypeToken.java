/*
 * Captures ResultsContainer<FlightsByIndustry> as a runtime Type that Gson can deserialize into.
 */
package api;

import com.velvalix.app.model.FlightsByIndustry;
import com.velvalix.app.model.ResultsContainer;
import com.google.gson.reflect.TypeToken;

public final class FlightsByIndustryResultsTypeToken extends TypeToken<ResultsContainer<FlightsByIndustry>> {
}
