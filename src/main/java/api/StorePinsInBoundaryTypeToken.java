/*
 * Gson type token for StorePinsInBoundary, exposed as a Type via getType().
 */
package api;

import com.velvalix.app.model.StorePinsInBoundary;
import com.google.gson.reflect.TypeToken;

public final class StorePinsInBoundaryTypeToken extends TypeToken<StorePinsInBoundary> {
}
