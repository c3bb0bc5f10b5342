/*
 * Gson type token for ResultsContainer<Offer>, the list type of TypedApiClient variant 10.
 */
package api;

import com.velvalix.app.model.Offer;
import com.velvalix.app.model.ResultsContainer;
import com.google.gson.reflect.TypeToken;

public final class OfferResultsDetailTypeToken extends TypeToken<ResultsContainer<Offer>> {
}
