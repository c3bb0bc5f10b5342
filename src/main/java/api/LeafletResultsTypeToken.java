/*
 * Captures ResultsContainer<Leaflet> as a runtime Type that Gson can deserialize into.
 */
package api;

import com.velvalix.app.model.Leaflet;
import com.velvalix.app.model.ResultsContainer;
import com.google.gson.reflect.TypeToken;

public final class LeafletResultsTypeToken extends TypeToken<ResultsContainer<Leaflet>> {
}
