/*
 * Gson type token for a single Leaflet, the item type of TypedApiClient variant 7.
 */
package api;

import com.velvalix.app.model.Leaflet;
import com.google.gson.reflect.TypeToken;

public final class LeafletDetailTypeToken extends TypeToken<Leaflet> {
}
