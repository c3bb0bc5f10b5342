/*
 * Gson type token for ResultsContainer<StandInParcelable>, the list type of TypedApiClient variant
 * 9.
 */
package api;

import com.velvalix.app.model.ResultsContainer;
import com.velvalix.app.model.StandInParcelable;
import com.google.gson.reflect.TypeToken;

public final class StandInResultsTypeToken extends TypeToken<ResultsContainer<StandInParcelable>> {
}
