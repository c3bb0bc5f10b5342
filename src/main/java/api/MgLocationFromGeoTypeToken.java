/*
 * Gson type token for MgLocationFromGeo, exposed as a Type via getType().
 */
package api;

import com.velvalix.app.model.MgLocationFromGeo;
import com.google.gson.reflect.TypeToken;

public final class MgLocationFromGeoTypeToken extends TypeToken<MgLocationFromGeo> {
}
