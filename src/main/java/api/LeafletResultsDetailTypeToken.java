/*
 * Gson type token for ResultsContainer<Leaflet>, the list type of TypedApiClient variant 7.
 */
package api;

import com.velvalix.app.model.Leaflet;
import com.velvalix.app.model.ResultsContainer;
import com.google.gson.reflect.TypeToken;

public final class LeafletResultsDetailTypeToken extends TypeToken<ResultsContainer<Leaflet>> {
}
