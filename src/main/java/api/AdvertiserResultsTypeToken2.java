/*
 * Captures the generic type ResultsContainer<Advertiser> as a runtime Type so Gson can parse
 * advertiser result pages.
 */
package api;

import com.google.gson.reflect.TypeToken;
import com.velvalix.app.model.Advertiser;
import com.velvalix.app.model.ResultsContainer;

public final class AdvertiserResultsTypeToken2 extends TypeToken<ResultsContainer<Advertiser>> {
}
