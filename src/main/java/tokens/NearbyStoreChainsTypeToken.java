package tokens;

import com.google.gson.reflect.TypeToken;
import com.velvalix.app.model.ResultsContainer;
import com.velvalix.app.model.StoreChain;

/**
 * The subclass keeps ResultsContainer<StoreChain> (the store chains near a point) at runtime
 * despite type erasure.
 */
public final class NearbyStoreChainsTypeToken extends TypeToken<ResultsContainer<StoreChain>> {
}
