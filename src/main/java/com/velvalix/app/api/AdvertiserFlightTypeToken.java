/*
 * Captures the generic type ResultsContainer<AdvertiserFlightCollection> so Gson can deserialize
 * that parameterized container at runtime.
 */
package com.velvalix.app.api;

import com.velvalix.app.model.AdvertiserFlightCollection;
import com.velvalix.app.model.ResultsContainer;

public final class AdvertiserFlightTypeToken extends com.google.gson.reflect.TypeToken<ResultsContainer<AdvertiserFlightCollection>> {
}
