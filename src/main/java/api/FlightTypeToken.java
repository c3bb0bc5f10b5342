/*
 * Gson type token for a single Flight, the item type of TypedApiClient variant 5.
 */
package api;

import com.velvalix.app.model.Flight;
import com.google.gson.reflect.TypeToken;

public final class FlightTypeToken extends TypeToken<Flight> {
}
