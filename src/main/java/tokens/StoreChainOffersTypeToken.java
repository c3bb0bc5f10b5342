package tokens;

import com.google.gson.reflect.TypeToken;
import com.velvalix.app.model.Offer;
import com.velvalix.app.model.ResultsContainer;

/**
 * The subclass keeps ResultsContainer<Offer> (the offers of a store chain) at runtime despite
 * type erasure.
 */
public final class StoreChainOffersTypeToken extends TypeToken<ResultsContainer<Offer>> {
}
