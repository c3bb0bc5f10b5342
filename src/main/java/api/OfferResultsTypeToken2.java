package api;

import com.google.gson.reflect.TypeToken;
import com.velvalix.app.model.Offer;
import com.velvalix.app.model.ResultsContainer;

/**
 * Captures ResultsContainer<Offer> as a runtime Type for Gson.
 */
public final class OfferResultsTypeToken2 extends TypeToken<ResultsContainer<Offer>> {
}
