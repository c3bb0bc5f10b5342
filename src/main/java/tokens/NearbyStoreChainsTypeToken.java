package tokens;

import com.google.gson.reflect.TypeToken;
import com.velvalix.app.model.ResultsContainer;
import com.velvalix.app.model.Store;

/**
 * The subclass keeps ResultsContainer<Store> (the stores of the chains near a store, which the
 * store details show and open as stores) at runtime despite type erasure.
 */
public final class NearbyStoreChainsTypeToken extends TypeToken<ResultsContainer<Store>> {
}
