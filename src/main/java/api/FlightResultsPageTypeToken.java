/*
 * Gson type token for ResultsContainer<Flight>, the list type of TypedApiClient variant 5.
 */
package api;

import com.velvalix.app.model.Flight;
import com.velvalix.app.model.ResultsContainer;
import com.google.gson.reflect.TypeToken;

public final class FlightResultsPageTypeToken extends TypeToken<ResultsContainer<Flight>> {
}
