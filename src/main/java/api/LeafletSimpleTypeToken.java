/*
 * Captures the Leaflet class as a Gson type through a TypeToken subclass.
 */
package api;

import com.velvalix.app.model.Leaflet;
import com.google.gson.reflect.TypeToken;

public final class LeafletSimpleTypeToken extends TypeToken<Leaflet> {
}
