/*
 * Gson type token for a single MgLocation, the item type of TypedApiClient variant 8.
 */
package api;

import com.velvalix.app.model.MgLocation;
import com.google.gson.reflect.TypeToken;

public final class MgLocationTypeToken extends TypeToken<MgLocation> {
}
