/*
 * Captures ResultsContainer<Cashback>; LongOpsApiClient2 passes its Type to JsonResourceClient as
 * the second argument.
 */
package api;

import com.google.gson.reflect.TypeToken;
import com.velvalix.app.model.Cashback;
import com.velvalix.app.model.ResultsContainer;

public final class CashbackResultsTypeToken extends TypeToken<ResultsContainer<Cashback>> {
}
