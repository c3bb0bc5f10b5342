package api;

import com.google.gson.reflect.TypeToken;
import com.velvalix.app.model.Industry;
import com.velvalix.app.model.ResultsContainer;

/**
 * The subclass keeps ResultsContainer<Industry> at runtime despite type erasure.
 */
public final class IndustryListTypeToken extends TypeToken<ResultsContainer<Industry>> {
}
