/*
 * Gson type token for ResultsContainer<MgLocation>, the list type of TypedApiClient variant 8.
 */
package api;

import com.velvalix.app.model.MgLocation;
import com.velvalix.app.model.ResultsContainer;
import com.google.gson.reflect.TypeToken;

public final class MgLocationResultsTypeToken extends TypeToken<ResultsContainer<MgLocation>> {
}
