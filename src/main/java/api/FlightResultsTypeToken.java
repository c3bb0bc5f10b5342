/*
 * Captures ResultsContainer<Flight> as a runtime Type so Gson can rebuild the generic container.
 */
package api;

import com.velvalix.app.model.Flight;
import com.velvalix.app.model.ResultsContainer;
import com.google.gson.reflect.TypeToken;

public final class FlightResultsTypeToken extends TypeToken<ResultsContainer<Flight>> {
}
